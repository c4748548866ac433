package com.garrino.education.community.norrovan;

import ke.m_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Callback that only finishes the grade simulator activity and returns Unit, as Function0
 * requires.
 */
public final class NorroVanFinishAction extends m_2 implements Function0 {
    public final NorroVanActivity activity;

    public NorroVanFinishAction(NorroVanActivity norroVanActivity) {
        super(0);
        this.activity = norroVanActivity;
    }

    @Override
    public final Object invoke() {
        this.activity.finish();
        return Unit.INSTANCE;
    }
}
