/*
 * Function-reference callback that casts its bound object to PostDetailActivity and calls that
 * activity's refresh, returning Unit.
 */
package com.garrino.education.community.community.detail;

import ke.l_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PostDetailRefreshAction extends l_2 implements Function0 {
    public PostDetailRefreshAction(int i, Object obj, Class cls, String str, String str2, int i2) {
        super(i, obj, cls, str, str2, i2);
    }

    @Override
    public final Object invoke() {
        // A bound object of any other type throws ClassCastException here, before refresh runs.
        PostDetailActivity postDetailActivity = (PostDetailActivity) this.e;
        int i = PostDetailActivity.INIT_TRIGGER;
        postDetailActivity.refresh();
        return Unit.INSTANCE;
    }
}
