/* Stand-in for the MyCareNet input reference (the real connector is not served). */
package be.ehealth.businessconnector.mycarenet.attestv2.domain;

public class InputReference {
    private final String inputReference;

    public InputReference(String inputReference) {
        this.inputReference = inputReference;
    }

    public String getInputReference() {
        return inputReference;
    }
}
