/*
 * Page-change callback for the premium offer pager. When a page is selected, it picks one of the
 * two billing-info lists from the FullOffersState it was built with and passes that list to the
 * activity's bindOffers.
 */
package com.garrino.education.community.premium;

import androidx.viewpager2.widget.ViewPager2;

import java.util.ArrayList;

public final class PremiumTabPageListener extends ViewPager2.OnPageChangeCallback {
    public final PremiumActivity activity;
    /**
     * Both lists are read from this one state object, fixed at construction, each time a page is
     * selected.
     */
    public final PremiumViewModel.PremiumState.FullOffersState lists;

    public PremiumTabPageListener(PremiumActivity premiumActivity, PremiumViewModel.PremiumState.FullOffersState fullOffersState) {
        this.activity = premiumActivity;
        this.lists = fullOffersState;
    }

    @Override
    public final void onPageSelected(int i) {
        // Page 0 shows the ObneZa offers; every other index shows the solo offers, so a third
        // tab would show solo too.
        if (i == 0) {
            ArrayList obneZaBillingInfoList = this.lists.getObneZaBillingInfoList();
            int i1 = PremiumActivity.ZERO;
            this.activity.bindOffers(obneZaBillingInfoList);
        } else {
            ArrayList soloBillingInfoList = this.lists.getSoloBillingInfoList();
            int i1 = PremiumActivity.ZERO;
            this.activity.bindOffers(soloBillingInfoList);
        }
    }
}
