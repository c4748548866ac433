/*
 * No-argument callback that closes the SeePlusCoachQuizzesActivity it was built with: invoke calls
 * finish on that activity and returns Unit.
 */
package com.garrino.education.community.coach.compose_screens.see_plus_coach;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SeePlusCoachFinishAction extends Lambda<Unit> implements Function0<Unit> {
    /**
     * The activity that invoke finishes, fixed at construction.
     */
    public final SeePlusCoachQuizzesActivity activity;

    public SeePlusCoachFinishAction(SeePlusCoachQuizzesActivity seePlusCoachQuizzesActivity) {
        super(0);
        this.activity = seePlusCoachQuizzesActivity;
    }

    @Override
    public final Unit invoke() {
        this.activity.finish();
        return Unit.INSTANCE;
    }
}
