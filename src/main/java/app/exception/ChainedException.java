/*
 * Unchecked exception that uses the filename argument as its message and wraps a cause.
 */
package app.exception;

public final class ChainedException extends AppRuntimeException {

    public ChainedException(String filename, Throwable cause) {
        super(filename, cause);
    }
}
