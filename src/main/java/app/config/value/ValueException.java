/*
 * Unchecked exception for config value errors, with or without an underlying cause.
 */
package app.config.value;

public class ValueException extends RuntimeException {

    public ValueException(String message) {
        super(message);
    }

    public ValueException(String message, Throwable throwable) {
        super(message, throwable);
    }
}
