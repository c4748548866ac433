package com.garrino.education.community.coach.compose_screens.see_plus_coach;

import ke.m_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Callback that only closes the quizzes screen and returns Unit, as Function0 requires.
 */
public final class SeePlusCoachFinishAction extends m_2 implements Function0 {
    public final SeePlusCoachQuizzesActivity activity;

    public SeePlusCoachFinishAction(SeePlusCoachQuizzesActivity seePlusCoachQuizzesActivity) {
        super(0);
        this.activity = seePlusCoachQuizzesActivity;
    }

    @Override
    public final Object invoke() {
        this.activity.finish();
        return Unit.INSTANCE;
    }
}
