/* Stand-in for the attest v2 business exception: the attest host refused the message. */
package be.ehealth.businessconnector.mycarenet.attestv2.exception;

import be.ehealth.technicalconnector.exception.ConnectorException;

public class AttestBusinessConnectorException extends ConnectorException {
    public AttestBusinessConnectorException(String message) {
        super(message, null);
    }
}
