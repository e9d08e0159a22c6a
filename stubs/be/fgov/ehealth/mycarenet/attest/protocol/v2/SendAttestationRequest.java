/* Stand-in for the MyCareNet attest v2 request (the real connector is not served): what the builder put in. */
package be.fgov.ehealth.mycarenet.attest.protocol.v2;

import be.ehealth.business.mycarenetdomaincommons.domain.Ssin;
import be.ehealth.businessconnector.mycarenet.attestv2.domain.InputReference;
import be.fgov.ehealth.standards.kmehr.schema.v1.Kmehrmessage;

import org.joda.time.DateTime;

/**
 * This stub drops the test flag and the date, which the real request carries.
 */
public class SendAttestationRequest {
    private final InputReference inputReference;
    private final Ssin ssin;
    private final Kmehrmessage kmehrmessage;

    public SendAttestationRequest(boolean test, InputReference inputReference, Ssin ssin, DateTime date, Kmehrmessage kmehrmessage) {
        this.inputReference = inputReference;
        this.ssin = ssin;
        this.kmehrmessage = kmehrmessage;
    }

    public InputReference getInputReference() { return inputReference; }
    public Ssin getSsin() { return ssin; }
    public Kmehrmessage getKmehrmessage() { return kmehrmessage; }
}
