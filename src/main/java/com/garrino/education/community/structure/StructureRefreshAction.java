/*
 * Function-reference callback that casts its bound receiver to StructureListActivity and calls its
 * updateButtonState2, returning Unit.
 */
package com.garrino.education.community.structure;

import kotlin.jvm.internal.FunctionReferenceImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class StructureRefreshAction extends FunctionReferenceImpl implements Function0 {
    public StructureRefreshAction(int i, Object obj, Class cls, String str, String str2, int i2) {
        super(i, obj, cls, str, str2, i2);
    }

    @Override
    public final Object invoke() {
        // A receiver of any other type throws ClassCastException here.
        StructureListActivity structureListActivity = (StructureListActivity) this.receiver;
        int i = StructureListActivity.DEFAULT_INDEX;
        structureListActivity.updateButtonState2();
        return Unit.INSTANCE;
    }
}
