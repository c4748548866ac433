package com.garrino.education.community.faq;

import app.ui.GetFaqDataLambda;
import app.ui.FaqStatusHandler;

import ke.m_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FaqRefreshAction extends m_2 implements Function0 {
    public final FaqActivity activity;

    public FaqRefreshAction(FaqActivity faqActivity) {
        super(0);
        this.activity = faqActivity;
    }

    @Override
    public final Object invoke() {
        int i = FaqActivity.NO_ID;
        FaqViewModel faqViewModel = (FaqViewModel) this.activity.viewModel.getValue();
        faqViewModel.getClass();
        // Each call launches a fresh FAQ request; the status handler is bound to the same view
        // model.
        faqViewModel.launchRequest(new GetFaqDataLambda(faqViewModel, null), new FaqStatusHandler(0, faqViewModel));
        return Unit.INSTANCE;
    }
}
