/*
 * Function-reference callback that adds one to the counter held by the PostDetailActivity's view
 * model each time it is invoked.
 */
package com.garrino.education.community.community.detail;

import ke.l_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import we.n0_2;

public final class PostDetailCounterAction extends l_2 implements Function0 {
    public PostDetailCounterAction(int i, Object obj, Class cls, String str, String str2, int i2) {
        super(i, obj, cls, str, str2, i2);
    }

    @Override
    public final Object invoke() {
        // The stored object is cast to PostDetailActivity, so any other receiver fails here with
        // ClassCastException.
        PostDetailActivity postDetailActivity = (PostDetailActivity) this.e;
        int i = PostDetailActivity.INIT_TRIGGER;
        n0_2 counter = postDetailActivity.getViewModel().counter;
        // Each value is unboxed through Number, so the counter must hold a numeric value; with 4
        // stored, the attempt pairs 4 with 5.
        Object value;
        // Retries until the increment is applied atomically.
        while (!counter.j(value = counter.getValue(), ((Number) value).intValue() + 1)) {
        }
        return Unit.INSTANCE;
    }
}
