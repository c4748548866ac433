/*
 * A two-argument function that casts its first argument to Composer and calls
 * EmptyStateKt.EmptyState with B2.c_2.e of the captured flags with bit 0 set. The second argument
 * is read and ignored.
 */
package app.coach.quiz;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class PieChartComposableWrapper extends Lambda implements Function2 {
    public final int $flags;

    public PieChartComposableWrapper(int flags) {
        super(2);
        this.$flags = flags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        ((Number) changedObject).intValue();
        EmptyStateKt.EmptyState(B2.c_2.e(this.$flags | 1), composer);
        return Unit.INSTANCE;
    }
}
