/* Stand-in for the generic insurability request type (the real connector is not served). */
package be.fgov.ehealth.genericinsurability.core.v1;

public enum InsurabilityRequestTypeType {
    INFORMATION("information"), INVOICING("invoicing");

    private final String value;

    InsurabilityRequestTypeType(String value) {
        this.value = value;
    }

    public static InsurabilityRequestTypeType fromValue(String value) {
        for (InsurabilityRequestTypeType type : values()) {
            if (type.value.equals(value)) return type;
        }
        throw new IllegalArgumentException(value);
    }
}
