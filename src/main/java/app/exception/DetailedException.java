/*
 * Unchecked exception that holds a message and an optional cause, with no added behaviour.
 */
package app.exception;

public final class DetailedException extends AppRuntimeException {

    public DetailedException(String message, Throwable cause) {
        super(message, cause);
    }
}
