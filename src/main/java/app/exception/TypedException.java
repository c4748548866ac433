/*
 * Exception that carries an arbitrary value, which also becomes the cause when it is a Throwable.
 */
package app.exception;

public final class TypedException extends AppRuntimeException {

    public final Object value;

    public TypedException() {
        this(null, 3);
    }

    public TypedException(String message, int mask) {
        // The masked form stores a null value, so it gets no cause.
        this(null, (mask & 1) != 0 ? null : message);
    }

    public TypedException(Object value, String message) {
        super(message, value instanceof Throwable ? (Throwable) value : null);
        this.value = value;
    }
}
