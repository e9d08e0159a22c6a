/*
 * Stand-in for the eHealthBox host, which cannot be reached here. It refuses a message whose
 * destination is not an 11-digit NIHII, and answers the id under which it delivered the message.
 */
package be.ehealth.businessconnector.ehbox.v3.session;

import be.ehealth.technicalconnector.exception.TechnicalConnectorException;
import be.ehealth.technicalconnector.exception.TechnicalConnectorExceptionValues;
import be.ehealth.technicalconnector.session.Session;

public class EhealthBoxServiceV3 {
    private static final EhealthBoxServiceV3 INSTANCE = new EhealthBoxServiceV3();

    public static EhealthBoxServiceV3 getInstance() {
        return INSTANCE;
    }

    public String sendMessage(NewsMessage message) throws TechnicalConnectorException {
        Session.getInstance().getSAMLToken();
        if (message.getDestination() == null || !message.getDestination().matches("\\d{11}")) {
            throw new TechnicalConnectorException(TechnicalConnectorExceptionValues.ERROR_WS, "unknown destination " + message.getDestination());
        }
        return message.getDestination() + "-" + message.getPublicationId();
    }
}
