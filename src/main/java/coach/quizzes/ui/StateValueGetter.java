/*
 * Zero-argument function that reads the held MutableState each time it is called, so callers see
 * later writes rather than a value fixed when the function was created.
 */
package coach.quizzes.ui;

import O.MutableState;

import ke.Lambda;

import kotlin.jvm.functions.Function0;

public final class StateValueGetter extends Lambda implements Function0<Boolean> {
    public final MutableState<Boolean> $state$delegate;

    public StateValueGetter(MutableState<Boolean> mutableState) {
        super(0);
        this.$state$delegate = mutableState;
    }

    @Override
    public final Boolean invoke() {
        return this.$state$delegate.getValue();
    }
}
