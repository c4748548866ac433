/*
 * Zero-argument Kotlin function object. When invoked, it submits the profile form through the
 * fragment's view model, passing a continuation and a form callback that are both built around
 * that same view model, and returns Unit.
 */
package app.onboarding.profile;

import app.form.FormCallback;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FormInvokeAction extends Lambda implements Function0 {
    public final ProfileCompletionFragment fragment;

    public FormInvokeAction(ProfileCompletionFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override public final Object invoke() {
        ProfileCompletionViewModel countryViewModel = this.fragment.getCountryViewModel();
        countryViewModel.submitForm(new GetUserProfileContinuation(countryViewModel, null), new FormCallback(1, countryViewModel));
        return Unit.INSTANCE;
    }
}
