package com.garrino.education.community.revision.lesson;

import K.j1_2;

import app.lesson.ui.GetLessonCoroutine;

import ke.m_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LessonReloadAction extends m_2 implements Function0 {
    public final LessonActivity activity;

    public LessonReloadAction(LessonActivity lessonActivity) {
        super(0);
        this.activity = lessonActivity;
    }

    @Override
    public final Object invoke() {
        int i = LessonActivity.INIT_TRIGGER;
        Address address = this.activity.getViewModel();
        address.getClass();
        // Each call launches a new lesson request; the handler receives the same view model.
        address.runRequest(new GetLessonCoroutine(address, null), new j1_2(2, address));
        return Unit.INSTANCE;
    }
}
