/* Stand-in for the generic insurability contact type (the real connector is not served). */
package be.fgov.ehealth.genericinsurability.core.v1;

public enum InsurabilityContactTypeType {
    HOSPITALIZED_FOR_DAY("hospitalized_for_day"), HOSPITALIZED_ELSEWHERE("hospitalized_elsewhere"), OTHER("other");

    private final String value;

    InsurabilityContactTypeType(String value) {
        this.value = value;
    }

    public static InsurabilityContactTypeType fromValue(String value) {
        for (InsurabilityContactTypeType type : values()) {
            if (type.value.equals(value)) return type;
        }
        throw new IllegalArgumentException(value);
    }
}
