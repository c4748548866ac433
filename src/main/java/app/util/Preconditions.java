package app.util;

import androidx.annotation.NonNull;

public final class Preconditions {
    /**
     * Conditionally checks the truth of an expression.
     *
     * @param message   A non-null message to throw if the condition is false.
     * @param condition The condition to check.
     */
    public static void checkArgument(@NonNull String message, boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException(message);
        }
    }

    /**
     * Zero passes; only negative values throw, and the exception carries no message.
     */
    public static void checkNotNegative(int value) {
        if (value < 0) {
            throw new IllegalArgumentException();
        }
    }


    @NonNull
    public static void checkNotNull(Object reference, @NonNull String errorMessage) {
        // Only null throws; the message goes into the NullPointerException as given.
        if (reference == null) {
            throw new NullPointerException(errorMessage);
        }
    }
}
