/*
 * Quiz state type with two nested final cases: a flagged state carrying one boolean, and an idle
 * state with no data, shared through a single INSTANCE.
 */
package com.garrino.education.community.revision.quiz;

import org.jetbrains.annotations.NotNull;

public abstract class QuizState {

    public static final class QuizStateFlagged extends QuizState {
        public final boolean flag;

        public QuizStateFlagged(boolean z) {
            this.flag = z;
        }
    }

    public static final class QuizStateIdle extends QuizState {
        @NotNull
        public static final QuizStateIdle INSTANCE = new QuizStateIdle();
    }
}
