/*
 * No-argument callback that loads the quiz. It reads the display-result flag and an optional
 * starting exercise id from the QuizActivity. It then launches a request on the quiz view model
 * with GetQuizCoroutine as the work and QuizErrorHandler as the handler, each given the same flag
 * and id.
 */
package com.garrino.education.community.revision.quiz;

import app.zentabex.GetQuizCoroutine;
import app.zentabex.QuizErrorHandler;

import android.content.Intent;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class QuizStartAction extends Lambda implements Function0 {
    public final QuizActivity activity;

    public QuizStartAction(QuizActivity quizActivity) {
        super(0);
        this.activity = quizActivity;
    }

    @Override
    public final Object invoke() {
        int i = QuizActivity.ZERO;
        QuizActivity quizActivity = this.activity;
        QuizViewModel viewModel = quizActivity.getViewModel();
        boolean booleanValue = quizActivity.getDisplayResult();
        // The id stays null when the activity has no intent or lacks the INITIAL_EXERCISE_ID
        // extra, and that null is passed to both objects.
        String str = null;
        Intent intent = quizActivity.getIntent();
        if (intent != null) {
            str = intent.getStringExtra("INITIAL_EXERCISE_ID");
        }
        viewModel.getClass();
        viewModel.launchRequest(new GetQuizCoroutine(booleanValue, str, viewModel, null), new QuizErrorHandler(viewModel, booleanValue, str));
        return Unit.INSTANCE;
    }
}
