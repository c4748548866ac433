/*
 * One-argument function that writes the given Boolean into the held MutableState. The boxed invoke
 * unboxes the argument first, so a null throws NullPointerException before anything is written.
 */
package coach.quizzes.ui;

import O.MutableState;

import ke.Lambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class StateValueSetter extends Lambda implements Function1<Boolean, Unit> {
    public final MutableState<Boolean> $state$delegate;

    public StateValueSetter(MutableState<Boolean> mutableState) {
        super(1);
        this.$state$delegate = mutableState;
    }

    @Override
    public Unit invoke(Boolean bool) {
        invoke(bool.booleanValue());
        return Unit.INSTANCE;
    }

    public final void invoke(boolean z) {
        this.$state$delegate.setValue(Boolean.valueOf(z));
    }
}
