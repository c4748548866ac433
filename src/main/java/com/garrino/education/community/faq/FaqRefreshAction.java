/*
 * No-argument callback that reloads FAQ data. invoke takes the FaqActivity's view model and
 * launches a request with GetFaqDataLambda as the work and FaqStatusHandler as the handler, both
 * built around that same view model.
 */
package com.garrino.education.community.faq;

import app.ui.GetFaqDataLambda;
import app.ui.FaqStatusHandler;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FaqRefreshAction extends Lambda<Unit> implements Function0<Unit> {
    public final FaqActivity activity;

    public FaqRefreshAction(FaqActivity faqActivity) {
        super(0);
        this.activity = faqActivity;
    }

    @Override
    public final Unit invoke() {
        int i = FaqActivity.NO_ID;
        FaqViewModel faqViewModel = this.activity.getViewModel();
        // A null view model throws NullPointerException here, before any request starts.
        faqViewModel.getClass();
        faqViewModel.launchRequest(new GetFaqDataLambda(faqViewModel, null), new FaqStatusHandler(0, faqViewModel));
        return Unit.INSTANCE;
    }
}
