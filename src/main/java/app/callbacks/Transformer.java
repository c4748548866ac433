/*
 * Declares one operation mapping a GetStateSuspendLambda to a result object.
 */
package app.callbacks;

import com.garrino.education.community.GetStateSuspendLambda;

import org.jetbrains.annotations.NotNull;

public interface Transformer {
    Object transform(@NotNull GetStateSuspendLambda lambda);
}
