/*
 * Failure of an integration module, such as a prescription that the server refuses.
 */
package be.gartania.connector.core.exceptions;

public class IntegrationModuleException extends Exception {

    public IntegrationModuleException(String message) {
        super(message);
    }

    public IntegrationModuleException(String message, Throwable cause) {
        super(message, cause);
    }
}
