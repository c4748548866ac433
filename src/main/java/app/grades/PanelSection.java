/*
 * A composable callback that re-invokes GradeComposablesKt.TopicGradeEditor with the values
 * captured at construction. These are the title, subtitle and item list, the getter for selected
 * options and the grade setter, two zero-argument actions and a value-change callback. The
 * constructor narrows the function arguments to m_2, and m casts them back to Function0 or
 * Function1 for the call.
 */
package app.grades;

import java.util.ArrayList;

import ke.m_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import O.k_2;

public final class PanelSection extends m_2 implements Function2 {

    public final String title;

    public final String subtitle;

    public final ArrayList items;

    public final OwnerItemsGetter itemsGetter;

    public final TopicGradeSetter gradeSetter;

    public final m_2 primaryAction;
    public final m_2 secondaryAction;

    public final m_2 onValueChange;

    public final int changedFlags;

    public PanelSection(
            String str,
            String str2,
            ArrayList arrayList,
            OwnerItemsGetter ownerItemsGetter,
            TopicGradeSetter topicGradeSetter,
            Function0 function0,
            Function0 function02,
            Function1 function1,
            int changedFlags
    ) {
        super(2);
        this.title = str;
        this.subtitle = str2;
        this.items = arrayList;
        this.itemsGetter = ownerItemsGetter;
        this.gradeSetter = topicGradeSetter;
        // These casts require the supplied functions to extend m_2. A plain lambda of another
        // class fails here with ClassCastException, before any drawing.
        this.primaryAction = (m_2) function0;
        this.secondaryAction = (m_2) function02;
        this.onValueChange = (m_2) function1;
        this.changedFlags = changedFlags;
    }

    @Override
    public Object m(Object obj, Object obj2) {
        k_2 composer = (k_2) obj;
        ((Number) obj2).intValue();
        // The incoming int is converted and ignored. Only changedFlags with its low bit set is
        // forwarded, for example 0 becomes 1, after passing through B2.c_2.e.
        int updatedFlags = B2.c_2.e(this.changedFlags | 1);
        // The arguments keep the constructor's order, and the two Function0 fields are passed as
        // primaryAction then secondaryAction.
        GradeComposablesKt.TopicGradeEditor(
                this.title,
                this.subtitle,
                this.items,
                this.itemsGetter,
                this.gradeSetter,
                (Function0) this.primaryAction,
                (Function0) this.secondaryAction,
                (Function1) this.onValueChange,
                composer,
                updatedFlags
        );
        return Unit.INSTANCE;
    }
}
