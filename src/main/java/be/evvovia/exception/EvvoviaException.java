/*
 * Unchecked failure of the application's own setup, such as a missing configuration file or a
 * clock that is off, with one of the numeric codes of EvvoviaConstants.
 */
package be.evvovia.exception;

public class EvvoviaException extends RuntimeException {
    private final int code;

    public EvvoviaException(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
