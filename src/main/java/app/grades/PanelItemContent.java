/*
 * A composable callback that redraws one subject row via GradeComposablesKt.SubjectItem. It passes
 * the item, the enabled state, and the state provider and value setter bound to that item.
 */
package app.grades;

import topics.OptionItem;

import ke.m_2;

import O.k_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PanelItemContent extends m_2 implements Function2 {
    public final OptionItem item;
    public final boolean enabled;
    public final ItemStateProvider stateProvider;
    public final ItemValueSetter valueSetter;
    public final int changedFlags;

    public PanelItemContent(
            OptionItem item,
            boolean enabled,
            ItemStateProvider itemStateProvider,
            ItemValueSetter itemValueSetter,
            int changedFlags
    ) {
        super(2);
        this.item = item;
        this.enabled = enabled;
        this.stateProvider = itemStateProvider;
        this.valueSetter = itemValueSetter;
        this.changedFlags = changedFlags;
    }

    @Override
    public Object m(Object obj, Object obj2) {
        k_2 composer = (k_2) obj;
        ((Number) obj2).intValue();
        // The second argument is discarded. The stored changedFlags with bit 0 set, for example 8
        // becomes 9, passes through B2.c_2.e and becomes the flags for SubjectItem.
        int updatedFlags = B2.c_2.e(this.changedFlags | 1);
        GradeComposablesKt.SubjectItem(this.item, this.enabled, this.stateProvider, this.valueSetter, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
