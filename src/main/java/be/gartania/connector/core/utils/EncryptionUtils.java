/*
 * Encryption settings of the integration modules, read from the given property handler.
 */
package be.gartania.connector.core.utils;

public class EncryptionUtils {

    private final PropertyHandler propertyHandler;

    public EncryptionUtils(PropertyHandler propertyHandler) {
        this.propertyHandler = propertyHandler;
    }
}
