/*
 * Keeps the state of a suspended PremiumViewModel.getBillingInfoModelList call and calls it again
 * through r. viewModel is fixed when the object is built, while model, result and label can
 * change.
 */
package app.obneza.ui;

import ce.c_2;
import ce.e_2;

import com.garrino.education.community.premium.PremiumViewModel;

import org.jetbrains.annotations.NotNull;

@e_2(c = "com.garrino.education.community.premium.PremiumViewModel", f = "PremiumViewModel.kt", l = {153, 154}, m = "getBillingInfoModelList")
public final class GetBillingInfoModelListContinuation extends c_2 {

    public PremiumViewModel model;
    public Object result;
    public int label;
    public final PremiumViewModel viewModel;

    public GetBillingInfoModelListContinuation(PremiumViewModel premiumViewModel, c_2 completion) {
        super(completion);
        this.viewModel = premiumViewModel;
    }

    @Override
    public final Object r(@NotNull Object obj) {
        this.result = obj;
        // Setting the sign bit of label keeps its lower bits.
        this.label |= Integer.MIN_VALUE;
        // Passes null as the middle argument and this object as the last one.
        return PremiumViewModel.getBillingInfoModelList(this.viewModel, null, this);
    }
}
