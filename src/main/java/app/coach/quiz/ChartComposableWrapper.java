package app.coach.quiz;

import androidx.compose.runtime.Composer;

import coach.PririVik;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

/**
 * Re-runs PririVikCard with the same state and callbacks it captured. The callbacks keep their
 * constructor order, so a reorder on one side must be mirrored on the other.
 */
public final class ChartComposableWrapper extends Lambda implements Function2 {
    public final Function2<String, String, Unit> $callback;
    public final int $flags;
    public final Function3<String, String, String, Unit> $firstCallback;
    public final Function3<String, String, String, Unit> $secondCallback;
    public final PririVik $state;

    public ChartComposableWrapper(PririVik state, Function2 callback, Function3 firstCallback, Function3 secondCallback, int flags) {
        super(2);
        this.$state = state;
        this.$callback = callback;
        this.$firstCallback = firstCallback;
        this.$secondCallback = secondCallback;
        this.$flags = flags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        ((Number) changedObject).intValue();
        // The incoming changed value is unboxed and dropped. The captured flags, with bit 0 set,
        // are used instead.
        int changed = B2.c_2.e(this.$flags | 1);
        PririVikCardKt.PririVikCard(this.$state, this.$callback, this.$firstCallback, this.$secondCallback, composer, changed);
        return Unit.INSTANCE;
    }
}
