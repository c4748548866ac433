/*
 * Converts a LessonStatus, which may be null, into a LessonProgress, using a table that maps enum
 * ordinals to branch numbers.
 */
package category;

import app.course.LessonProgress;

import org.jetbrains.annotations.NotNull;

import quiz.storage.LessonStatus;

public final class ProgressStateKt {

    @NotNull
    public static final LessonProgress toProgressState(LessonStatus lessonStatus) {
        // A null status gives -1, and any ordinal not in the table reads 0. Both end in READY.
        int i = lessonStatus == null ? -1 : WhenMappings.$EnumSwitchMapping$0[lessonStatus.ordinal()];
        // Branch 1 gives IN_PROGRESS and branch 2 gives DONE. For example, ordinal 2 maps to 2 and
        // yields DONE.
        return i != 1 ? i != 2 ? LessonProgress.READY : LessonProgress.DONE : LessonProgress.IN_PROGRESS;
    }

    // Maps LessonStatus ordinals to the branches of toProgressState.
    public static final class WhenMappings {

        public static final int[] $EnumSwitchMapping$0;

        static {
            // Ordinal 1 maps to branch 1 and ordinal 2 to branch 2. Every other slot stays 0.
            int[] mapping = new int[LessonStatus.values().length];
            try {
                mapping[1] = 1;
            } catch (NoSuchFieldError e) {}
            try {
                mapping[2] = 2;
            } catch (NoSuchFieldError e) {}
            $EnumSwitchMapping$0 = mapping;
        }
    }
}
