/*
 * A no-argument function whose result depends on kind. Kind 0 returns a LayoutInflater for the
 * CategoryAdapter target's context, and any other kind builds an a0_2 from the target and the map
 * returned by L_2.d().
 */
package app.ui;

import D.a0_2;

import X.l_2;

import Xd.L_2;

import android.view.LayoutInflater;

import java.util.Map;

import ke.m_2;

import kotlin.jvm.functions.Function0;

public final class LayoutInflaterProvider extends m_2 implements Function0 {
    public final int kind;
    /**
     * The target must have the type that kind expects, or the cast in invoke throws
     * ClassCastException.
     */
    public final Object target;

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return LayoutInflater.from(((CategoryAdapter) this.target).getContext());
            default:
                Map map = L_2.d();
                return new a0_2((l_2) this.target, map);
        }
    }

    public LayoutInflaterProvider(int kind, Object target) {
        super(0);
        this.kind = kind;
        this.target = target;
    }
}
