/*
 * No-argument callback that leaves the SeePlusCoachQuizzesActivity for the home screen. invoke
 * starts HomeActivity with an intent built from this activity and R.id.action_activity, then
 * finishes the quizzes activity.
 */
package com.garrino.education.community.coach.compose_screens.see_plus_coach;

import com.garrino.education.community.R;
import com.garrino.education.community.home.HomeActivity;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SeePlusCoachHomeAction extends Lambda<Unit> implements Function0<Unit> {
    public final SeePlusCoachQuizzesActivity activity;

    public SeePlusCoachHomeAction(SeePlusCoachQuizzesActivity seePlusCoachQuizzesActivity) {
        super(0);
        this.activity = seePlusCoachQuizzesActivity;
    }

    @Override
    public final Unit invoke() {
        int i = HomeActivity.INIT_TRIGGER;
        SeePlusCoachQuizzesActivity seePlusCoachQuizzesActivity = this.activity;
        // The same activity is the intent's context and the one finished afterwards, so going home
        // also drops the quizzes screen from the back stack.
        seePlusCoachQuizzesActivity.startActivity(HomeActivity.Companion.createIntent(seePlusCoachQuizzesActivity, R.id.action_activity));
        seePlusCoachQuizzesActivity.finish();
        return Unit.INSTANCE;
    }
}
