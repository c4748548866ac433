/*
 * Single-method callback that takes a SuspendLambda and returns a result as a plain Object.
 */
package callbacks;

import coroutines.SuspendLambda;

import org.jetbrains.annotations.NotNull;

public interface ResultCallback {
    Object onResult(@NotNull SuspendLambda args);
}
