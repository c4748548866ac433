/*
 * No-argument callback that finishes the CoachMyExamDatesActivity passed to its constructor and
 * returns Unit, so it fits a Kotlin () -> Unit slot.
 */
package com.garrino.education.community.coach.my_exam;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CoachMyExamFinishAction extends Lambda<Unit> implements Function0<Unit> {
    /**
     * Target of finish in invoke.
     */
    public final CoachMyExamDatesActivity activity;

    public CoachMyExamFinishAction(CoachMyExamDatesActivity coachMyExamDatesActivity) {
        super(0);
        this.activity = coachMyExamDatesActivity;
    }

    @Override
    public final Unit invoke() {
        this.activity.finish();
        return Unit.INSTANCE;
    }
}
