/*
 * A no-argument function that reads quizId, name and categoryId from the captured PririVik when it
 * runs and passes them, in that order, to a three-String callback.
 */
package app.coach.quiz;

import coach.PririVik;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

public final class TrackingCallback extends Lambda implements Function0 {
    public final Function3<String, String, String, Unit> $callback;
    public final PririVik $state;

    public TrackingCallback(Function3<? super String, ? super String, ? super String, Unit> callback, PririVik state) {
        super(0);
        this.$callback = (Function3<String, String, String, Unit>) callback;
        this.$state = state;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        PririVik state = this.$state;
        // There are no null checks here, unlike NonNullPairCallback, so null fields reach the
        // callback unchanged.
        this.$callback.invoke(state.quizId, state.name, state.categoryId);
        return Unit.INSTANCE;
    }
}
