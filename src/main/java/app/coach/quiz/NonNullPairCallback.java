/*
 * A no-argument function that, each time it runs, reads lessonId and lessonTitle from the captured
 * PririVik as they are at that moment and passes both to a two-String callback.
 */
package app.coach.quiz;

import coach.PririVik;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class NonNullPairCallback extends Lambda implements Function0 {
    public final PririVik $state;
    public final Function2<String, String, Unit> $callback;

    public NonNullPairCallback(PririVik state, Function2<? super String, ? super String, Unit> callback) {
        super(0);
        this.$state = state;
        // The cast only narrows the generic type; because generics are erased, nothing is checked
        // at runtime.
        this.$callback = (Function2<String, String, Unit>) callback;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        PririVik state = this.$state;
        String lessonId = state.lessonId;
        // the callback only runs when both values are present
        if (lessonId != null) {
            String lessonTitle = state.lessonTitle;
            if (lessonTitle != null) {
                this.$callback.invoke(lessonId, lessonTitle);
            }
        }
        return Unit.INSTANCE;
    }
}
