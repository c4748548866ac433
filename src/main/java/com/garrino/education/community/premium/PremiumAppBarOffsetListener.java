package com.garrino.education.community.premium;

import android.view.View;

import com.google.android.material.appbar.AppBarLayout;

import java.util.WeakHashMap;

import ke.l_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import s1.W_2;
import s1.g0_2;

public final class PremiumAppBarOffsetListener extends l_2 implements Function1 {
    public PremiumAppBarOffsetListener(int i, Object obj, Class cls, String str, String str2, int i2) {
        super(i, obj, cls, str, str2, i2);
    }

    @Override
    public final Object invoke(Object obj) {
        // Any argument that is not a Number throws ClassCastException here.
        float floatValue = ((Number) obj).floatValue();
        PremiumActivity premiumActivity = (PremiumActivity) this.e;
        int i = PremiumActivity.ZERO;
        AppBarLayout appBarLayout = premiumActivity.getBinding().appBarLayout;
        WeakHashMap<View, g0_2> weakHashMap = W_2.a;
        // The float goes to the app bar layout of the activity held in e, each time this is
        // invoked.
        W_2.d_2.s(appBarLayout, floatValue);
        return Unit.INSTANCE;
    }
}
