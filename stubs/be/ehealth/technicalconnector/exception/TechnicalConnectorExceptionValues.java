/* Stand-in for the eHealth connector's technical error kinds: only those the stand-ins raise. */
package be.ehealth.technicalconnector.exception;

public enum TechnicalConnectorExceptionValues {
    ERROR_KEYSTORE_LOAD, ERROR_KEYSTORE_PASSWORD, ERROR_NO_SESSION, ERROR_WS
}
