/*
 * No-argument callback that shows a LoginDialogFragment over the PostDetailActivity, through the
 * activity's support fragment manager and under LoginDialogFragment.TAG.
 */
package com.garrino.education.community.community.detail;

import androidx.fragment.app.FragmentActivity;

import app.auth.dialog.LoginDialogFragment;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PostDetailReportAction extends Lambda implements Function0 {
    public final PostDetailActivity activity;

    public PostDetailReportAction(PostDetailActivity postDetailActivity) {
        super(0);
        this.activity = postDetailActivity;
    }

    @Override
    public final Object invoke() {
        int i = PostDetailActivity.INIT_TRIGGER;
        FragmentActivity fragmentActivity = this.activity;
        // A null activity throws NullPointerException here, before any dialog is built.
        fragmentActivity.getClass();
        String tag = LoginDialogFragment.TAG;
        // Showing under LoginDialogFragment.TAG lets the fragment manager find this dialog later
        // by that tag.
        LoginDialogFragment.Factory.newInstance(3689, null, true).show(fragmentActivity.getSupportFragmentManager(), LoginDialogFragment.TAG);
        return Unit.INSTANCE;
    }
}
