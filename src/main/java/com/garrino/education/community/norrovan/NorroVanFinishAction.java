/*
 * No-argument callback that finishes the NorroVanActivity it holds and returns Unit, for any place
 * a Kotlin () -> Unit is expected.
 */
package com.garrino.education.community.norrovan;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NorroVanFinishAction extends Lambda<Unit> implements Function0<Unit> {
    public final NorroVanActivity activity;

    public NorroVanFinishAction(NorroVanActivity norroVanActivity) {
        super(0);
        this.activity = norroVanActivity;
    }

    @Override
    public final Unit invoke() {
        this.activity.finish();
        return Unit.INSTANCE;
    }
}
