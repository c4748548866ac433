package com.garrino.education.community.revision.quiz.result;

import Xd.B_2;

import androidx.viewpager2.widget.ViewPager2;

import app.quiz.ExerciseModel;

import java.util.List;

public final class ExerciseResultPageListener extends ViewPager2.e_2 {
    public final ExerciseResultListActivity activity;

    public ExerciseResultPageListener(ExerciseResultListActivity exerciseResultListActivity) {
        this.activity = exerciseResultListActivity;
    }

    @Override
    public final void c(int i) {
        // Saved before the title update, so the page is tracked even without an action bar.
        this.activity.currentIndex = i;
        ExerciseModel exerciseModel = (ExerciseModel) B_2.E(i, (List) this.activity.exercises$delegate.getValue());
        // With no exercise at this position the index falls back to 0, so the title shows 1.
        int indexInQuiz = exerciseModel != null ? exerciseModel.indexInQuiz : 0;
        j.a_2 actionBar = this.activity.N();
        if (actionBar != null) {
            ExerciseResultListActivity exerciseResultListActivity = this.activity;
            // indexInQuiz is zero-based; the title shows it plus one, so 4 becomes 5.
            actionBar.p(exerciseResultListActivity.getString(2131886880, new Object[]{indexInQuiz + 1}));
        }
    }
}
