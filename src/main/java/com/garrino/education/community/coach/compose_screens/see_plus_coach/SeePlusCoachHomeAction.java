package com.garrino.education.community.coach.compose_screens.see_plus_coach;

import com.garrino.education.community.home.HomeActivity;

import ke.m_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Callback that leaves the quizzes screen for the home screen.
 */
public final class SeePlusCoachHomeAction extends m_2 implements Function0 {
    public final SeePlusCoachQuizzesActivity activity;

    public SeePlusCoachHomeAction(SeePlusCoachQuizzesActivity seePlusCoachQuizzesActivity) {
        super(0);
        this.activity = seePlusCoachQuizzesActivity;
    }

    @Override
    public final Object invoke() {
        int i = HomeActivity.INIT_TRIGGER;
        SeePlusCoachQuizzesActivity seePlusCoachQuizzesActivity = this.activity;
        seePlusCoachQuizzesActivity.startActivity(HomeActivity.Companion.createIntent(seePlusCoachQuizzesActivity, 2131296911));
        // Finishing after starting home keeps back navigation from home from returning to the
        // quizzes.
        seePlusCoachQuizzesActivity.finish();
        return Unit.INSTANCE;
    }
}
