/* Stand-in for the attest v2 request builder: wraps what it is given into the request to send. */
package be.ehealth.businessconnector.mycarenet.attestv2.builders;

import be.ehealth.business.mycarenetdomaincommons.domain.Ssin;
import be.ehealth.businessconnector.mycarenet.attestv2.domain.InputReference;
import be.ehealth.businessconnector.mycarenet.attestv2.exception.AttestBusinessConnectorException;
import be.ehealth.technicalconnector.exception.TechnicalConnectorException;
import be.fgov.ehealth.mycarenet.attest.protocol.v2.SendAttestationRequest;
import be.fgov.ehealth.standards.kmehr.schema.v1.Kmehrmessage;

import org.joda.time.DateTime;

public class RequestObjectBuilder {

    public Built buildSendAttestationRequest(boolean isTest, InputReference inputReference, Ssin ssin, DateTime date,
            Kmehrmessage kmehrmessage) throws TechnicalConnectorException, AttestBusinessConnectorException {
        // Unlike the real builder, this stub only checks that the message has a header and the
        // SSIN a value.
        if (kmehrmessage.getHeader() == null || ssin.getValue() == null) {
            throw new AttestBusinessConnectorException("a message without header or patient cannot be built");
        }
        // Here the KMEHR message is wrapped as it stands, with no sealing or signing for
        // MyCareNet.
        return new Built(new SendAttestationRequest(isTest, inputReference, ssin, date, kmehrmessage));
    }

    /** The built request, as the real builder hands it back. */
    public static class Built {
        private final SendAttestationRequest sendAttestationRequest;

        Built(SendAttestationRequest sendAttestationRequest) {
            this.sendAttestationRequest = sendAttestationRequest;
        }

        public SendAttestationRequest getSendAttestationRequest() {
            return sendAttestationRequest;
        }
    }
}
