/*
 * No-argument callback that reloads the lesson. invoke fetches the LessonActivity's view model and
 * calls runRequest with a GetLessonCoroutine as the work and a LessonStateConsumer as the
 * consumer, both bound to that view model.
 */
package com.garrino.education.community.revision.lesson;

import app.lesson.ui.GetLessonCoroutine;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LessonReloadAction extends Lambda<Unit> implements Function0<Unit> {
    public final LessonActivity activity;

    public LessonReloadAction(LessonActivity lessonActivity) {
        super(0);
        this.activity = lessonActivity;
    }

    @Override
    public final Unit invoke() {
        int i = LessonActivity.INIT_TRIGGER;
        LessonViewModel address = this.activity.getViewModel();
        // A null view model throws NullPointerException here, before runRequest.
        address.getClass();
        address.runRequest(new GetLessonCoroutine(address), new LessonStateConsumer(address));
        return Unit.INSTANCE;
    }
}
