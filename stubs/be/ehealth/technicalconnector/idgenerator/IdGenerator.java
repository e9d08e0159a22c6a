/* Stand-in for the eHealth connector's id generator: a random UUID each call. */
package be.ehealth.technicalconnector.idgenerator;

import be.ehealth.technicalconnector.exception.TechnicalConnectorException;

import java.util.UUID;

public class IdGenerator {
    public String generateId() throws TechnicalConnectorException {
        return UUID.randomUUID().toString();
    }
}
