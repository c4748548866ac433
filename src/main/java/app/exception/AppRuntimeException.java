/*
 * Base unchecked exception. The no-argument form passes mask 3, which has bit 0 set, so it carries
 * neither a message nor a cause.
 */
package app.exception;

public class AppRuntimeException extends RuntimeException {

    public AppRuntimeException() {
        this(null, 3);
    }

    // Bit 0 of mask drops the message.
    public AppRuntimeException(String message, int mask) {
        super((mask & 1) != 0 ? null : message, null);
    }

    public AppRuntimeException(String message, Throwable cause) {
        super(message, cause);
    }
}
