/*
 * Function-reference callback that takes a number and applies it as the elevation of the
 * PremiumActivity's app bar layout through ViewCompat.setElevation.
 */
package com.garrino.education.community.premium;

import android.view.View;

import com.google.android.material.appbar.AppBarLayout;

import java.util.WeakHashMap;

import kotlin.jvm.internal.FunctionReferenceImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import androidx.core.view.ViewCompat;

public final class PremiumAppBarOffsetListener extends FunctionReferenceImpl implements Function1 {
    public PremiumAppBarOffsetListener(int i, Object obj, Class cls, String str, String str2, int i2) {
        super(i, obj, cls, str, str2, i2);
    }

    @Override
    public final Object invoke(Object obj) {
        // Any Number is accepted and converted with floatValue, so an Integer 4 becomes 4.0f; a
        // non-Number argument throws ClassCastException.
        float floatValue = ((Number) obj).floatValue();
        PremiumActivity premiumActivity = (PremiumActivity) this.receiver;
        int i = PremiumActivity.ZERO;
        // The layout is read from the binding on every call, not cached.
        AppBarLayout appBarLayout = premiumActivity.getBinding().appBarLayout;
        ViewCompat.setElevation(appBarLayout, floatValue);
        return Unit.INSTANCE;
    }
}
