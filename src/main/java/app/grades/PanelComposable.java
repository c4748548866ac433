/*
 * A two-argument composable callback taking a composer and an int, with two unrelated modes that
 * share one set of fields. Mode 0 re-invokes showSimulatorContent with stored arguments. Mode 1
 * computes start, top, end and bottom padding from insets, density and optional offsets, then
 * passes that padding to the body. Each constructor fixes kind, and the casts in m depend on kind
 * matching the constructor that stored the fields.
 */
package app.grades;

import java.io.Serializable;
import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import O.k_2;

import ke.m_2;

public final class PanelComposable extends m_2 implements Function2 {

    // 0: simulator content, 1: padded content built from insets
    public final int kind;

    /**
     * The fields change meaning with kind. For kind 1, owner holds insets, state density, items
     * the top list, flags the top offset, extras the bottom list, content the bottom offset and
     * decoration the body.
     */
    public final Object owner;
    public final Object state;
    public final Serializable items;
    /**
     * In kind 1 this field carries topOffset, not composer flags.
     */
    public final int flags;
    public final Serializable extras;
    public final Object content;
    public final Object decoration;

    public PanelComposable(
            B.B0_2 insets,
            t0.j0_2 density,
            ArrayList topItems,
            int topOffset,
            ArrayList bottomItems,
            Integer bottomOffset,
            W.a_2 body
    ) {
        super(2);
        this.kind = 1;
        this.owner = insets;
        this.state = density;
        this.items = topItems;
        this.flags = topOffset;
        this.extras = bottomItems;
        this.content = bottomOffset;
        this.decoration = body;
    }

    public PanelComposable(
            NorroVanModel owner,
            OwnerItemsGetter state,
            TopicGradeSetter items,
            LevelOptionsSetter extras,
            Function1 panel,
            a0.i_2 modifier,
            int flags
    ) {
        super(2);
        this.kind = 0;
        this.owner = owner;
        this.state = state;
        this.items = items;
        this.extras = extras;
        this.content = panel;
        this.decoration = modifier;
        this.flags = flags;
    }

    @Override
    public Object m(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                k_2 composer = (k_2) obj;
                ((Number) obj2).intValue();
                // The stored flags get their lowest bit set before B2.c_2.e, for example 4 becomes
                // 5. The incoming int is converted but its value is discarded.
                int updatedFlags = B2.c_2.e(this.flags | 1);
                NorroVanScreenKt.showSimulatorContent(
                        (NorroVanModel) this.owner,
                        (OwnerItemsGetter) this.state,
                        (TopicGradeSetter) this.items,
                        (LevelOptionsSetter) this.extras,
                        (Function1) this.content,
                        (a0.i_2) this.decoration,
                        composer,
                        updatedFlags
                );
                return Unit.INSTANCE;
            }
            default: {
                k_2 composer = (k_2) obj;
                // Padding is skipped only when the low two bits of the int equal 2 (for example 6
                // & 3 = 2) and composer.r() returns true. In that case only composer.w() runs.
                if ((((Number) obj2).intValue() & 3) == 2 && composer.r()) {
                    composer.w();
                } else {
                    t0.j0_2 density;
                    B.C_2 insetsPadding = new B.C_2((B.B0_2) this.owner, density = (t0.j0_2) this.state);
                    // An empty top list uses the insets' top value. Otherwise the top offset goes
                    // through density.m0, for example one item with offset 56 gives
                    // density.m0(56).
                    float top = ((ArrayList) this.items).isEmpty() ? insetsPadding.c() : density.m0(this.flags);
                    Integer bottomOffset;
                    float bottom;
                    // Both a non-empty bottom list and a non-null offset are needed. With an empty
                    // list the insets value is used even when an offset is set.
                    if (!((ArrayList) this.extras).isEmpty() && (bottomOffset = (Integer) this.content) != null) {
                        bottom = density.m0(bottomOffset);
                    } else {
                        bottom = insetsPadding.a();
                    }
                    // Start and end both depend on the layout direction, so they can swap between
                    // left-to-right and right-to-left layouts.
                    float start = androidx.compose.foundation.layout.e_2.c(insetsPadding, density.getLayoutDirection());
                    float end = androidx.compose.foundation.layout.e_2.b(insetsPadding, density.getLayoutDirection());
                    B.i0_2 padding = new B.i0_2(start, top, end, bottom);
                    Integer changed = 0;
                    ((W.a_2) this.decoration).c(padding, composer, changed);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
