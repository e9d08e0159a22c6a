/* Stand-in for the eHealth connector's technical exception: carries the kind of error. */
package be.ehealth.technicalconnector.exception;

public class TechnicalConnectorException extends ConnectorException {
    private final TechnicalConnectorExceptionValues error;

    public TechnicalConnectorException(TechnicalConnectorExceptionValues error, String detail, Throwable cause) {
        super(error + ": " + detail, cause);
        this.error = error;
    }

    public TechnicalConnectorException(TechnicalConnectorExceptionValues error, String detail) {
        this(error, detail, null);
    }

    public TechnicalConnectorExceptionValues getError() {
        return error;
    }
}
