/*
 * Exception that joins two failures. The cause is chained, and each non-null argument, the cause
 * included, is also added as a suppressed exception.
 */
package app.exception;

import runtime.ExceptionsHelper;

public final class CompositeException extends AppRuntimeException {

    public CompositeException(Throwable suppressedException, Throwable cause) {
        super("multiple exceptions happened", cause);
        if (suppressedException != null) {
            ExceptionsHelper.addSuppressed(this, suppressedException);
        }
        if (cause != null) {
            ExceptionsHelper.addSuppressed(this, cause);
        }
    }
}
