package com.garrino.education.community.premium;

import androidx.viewpager2.widget.ViewPager2;

import java.util.ArrayList;

public final class PremiumTabPageListener extends ViewPager2.e_2 {
    public final PremiumActivity activity;
    public final PremiumState.OffersState.FullOffersState lists;

    public PremiumTabPageListener(PremiumActivity premiumActivity, PremiumState.OffersState.FullOffersState fullOffersState) {
        this.activity = premiumActivity;
        this.lists = fullOffersState;
        super();
    }

    @Override
    public final void c(int i) {
        // Page 0 shows the ObneZa offers; every other index shows the solo offers, so a third
        // tab would show solo too.
        if (i == 0) {
            ArrayList obneZaBillingInfoList = this.lists.obneZaBillingInfoList;
            int i1 = PremiumActivity.ZERO;
            this.activity.bindOffers(obneZaBillingInfoList);
        } else {
            ArrayList soloBillingInfoList = this.lists.soloBillingInfoList;
            int i1 = PremiumActivity.ZERO;
            this.activity.bindOffers(soloBillingInfoList);
        }
    }
}
