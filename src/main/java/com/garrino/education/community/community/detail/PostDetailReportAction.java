package com.garrino.education.community.community.detail;

import N1.z_2;

import app.auth.dialog.LoginDialogFragment;

import ke.m_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PostDetailReportAction extends m_2 implements Function0 {
    public final PostDetailActivity activity;

    public PostDetailReportAction(PostDetailActivity postDetailActivity) {
        super(0);
        this.activity = postDetailActivity;
    }

    @Override
    public final Object invoke() {
        int i = PostDetailActivity.INIT_TRIGGER;
        z_2 fragmentActivity = this.activity;
        // getClass() throws NullPointerException here if the activity is null, before any dialog
        // is built.
        fragmentActivity.getClass();
        String tag = LoginDialogFragment.TAG;
        // Reporting goes through the login dialog, shown under LoginDialogFragment.TAG so it can
        // be found again by that tag.
        LoginDialogFragment.Companion.newInstance(3689, 2, null, true).n0(fragmentActivity.K(), LoginDialogFragment.TAG);
        return Unit.INSTANCE;
    }
}
