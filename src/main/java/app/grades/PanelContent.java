/*
 * A composable callback that replays GradeComposablesKt.EmptyTopicsMessage with the topics
 * provider, selection and change callback it captured, plus adjusted flags.
 */
package app.grades;

import java.util.List;

import topics.OptionItem;

import ke.m_2;

import O.k_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class PanelContent extends m_2 implements Function2 {

    public final m_2 topicsProvider;

    public final List<String> selection;

    public final m_2 onSelectionChange;

    public final int changedFlags;

    public PanelContent(Function0<? extends List<OptionItem>> function0, List<String> list,
            Function1<? super List<String>, Unit> function1, int changedFlags) {
        super(2);
        // Both function arguments are cast to m_2, so a lambda that does not extend m_2 throws
        // ClassCastException at construction.
        this.topicsProvider = (m_2) function0;
        this.selection = list;
        this.onSelectionChange = (m_2) function1;
        this.changedFlags = changedFlags;
    }

    @Override
    public Object m(Object obj, Object obj2) {
        k_2 composer = (k_2) obj;
        ((Number) obj2).intValue();
        // The incoming int is read but unused. Only the stored flags matter, with the low bit
        // forced on, for example 2 becomes 3, before B2.c_2.e.
        int updatedFlags = B2.c_2.e(this.changedFlags | 1);
        GradeComposablesKt.EmptyTopicsMessage((Function0) this.topicsProvider, this.selection, (Function1) this.onSelectionChange, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
