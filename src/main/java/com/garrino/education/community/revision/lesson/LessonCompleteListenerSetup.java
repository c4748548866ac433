/*
 * No-argument callback that installs a LessonPageCompleteListener on the lesson content view of
 * the LessonActivity's binding. The listener is built from the Lesson and the activity given to
 * the constructor.
 */
package com.garrino.education.community.revision.lesson;

import app.lesson.model.Lesson;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LessonCompleteListenerSetup extends Lambda<Unit> implements Function0<Unit> {
    public final LessonActivity activity;
    /**
     * The Lesson passed to the constructor; invoke hands it to each listener it creates.
     */
    public final Lesson listener;

    public LessonCompleteListenerSetup(Lesson lesson, LessonActivity lessonActivity) {
        super(0);
        this.activity = lessonActivity;
        this.listener = lesson;
    }

    @Override
    public final Unit invoke() {
        int i = LessonActivity.INIT_TRIGGER;
        this.activity.getBinding().lessonContent.setOnCompleteListener(new LessonPageCompleteListener(this.listener, this.activity));
        return Unit.INSTANCE;
    }
}
