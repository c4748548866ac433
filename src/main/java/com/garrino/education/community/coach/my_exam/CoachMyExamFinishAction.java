package com.garrino.education.community.coach.my_exam;

import ke.m_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Callback that only finishes the exam dates activity and returns Unit, as Function0 requires.
 */
public final class CoachMyExamFinishAction extends m_2 implements Function0 {
    public final CoachMyExamDatesActivity activity;

    public CoachMyExamFinishAction(CoachMyExamDatesActivity coachMyExamDatesActivity) {
        super(0);
        this.activity = coachMyExamDatesActivity;
    }

    @Override
    public final Object invoke() {
        this.activity.finish();
        return Unit.INSTANCE;
    }
}
