/*
 * Page-change callback for the exercise result pager. On each selection it records the position on
 * the activity and titles the action bar with the question number of the exercise at that
 * position.
 */
package com.garrino.education.community.revision.quiz.result;

import com.garrino.education.community.R;
import kotlin.collections.CollectionsKt;

import androidx.viewpager2.widget.ViewPager2;

import app.quiz.ExerciseModel;

import java.util.List;

public final class ExerciseResultPageListener extends ViewPager2.OnPageChangeCallback {
    public final ExerciseResultListActivity activity;

    public ExerciseResultPageListener(ExerciseResultListActivity exerciseResultListActivity) {
        this.activity = exerciseResultListActivity;
    }

    @Override
    public final void onPageSelected(int i) {
        this.activity.setCurrentPosition(i);
        // getOrNull returns null for an index outside the list, and the index then falls back to
        // 0.
        ExerciseModel exerciseModel = (ExerciseModel) CollectionsKt.getOrNull((List) this.activity.getExercises(), i);
        int indexInQuiz = exerciseModel != null ? exerciseModel.indexInQuiz : 0;
        androidx.appcompat.app.ActionBar actionBar = this.activity.getSupportActionBar();
        if (actionBar != null) {
            ExerciseResultListActivity exerciseResultListActivity = this.activity;
            // The index is shifted by one for display, so indexInQuiz 2 shows question 3 and a
            // missing exercise shows question 1.
            actionBar.setTitle(exerciseResultListActivity.getString(R.string.question_n_label, new Object[]{indexInQuiz + 1}));
        }
    }
}
