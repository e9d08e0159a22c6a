/*
 * Unchecked failure of a request, carrying the EvvoviaConstants code that the routes' onException
 * returns as the reply text.
 */
package be.evvovia.tariffication;

public class RequestException extends RuntimeException {
    private final Integer value;

    public RequestException(Integer value, Throwable cause) {
        super("Request failed with code " + value, cause);
        this.value = value;
    }

    public RequestException(Integer value) {
        this(value, null);
    }

    public Integer getValue() {
        return value;
    }
}
