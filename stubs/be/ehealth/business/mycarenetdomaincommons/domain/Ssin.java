/* Stand-in for the MyCareNet patient social security number (the real connector is not served). */
package be.ehealth.business.mycarenetdomaincommons.domain;

public class Ssin {
    private final String value;

    public Ssin(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
