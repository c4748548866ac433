/*
 * Handles a click according to the mode given at construction. Mode 0 clears the feed's filters
 * and switches it to question posts, mode 1 opens the orientation search step inside the
 * onboarding host, and any other mode validates the entered email and starts the reset request.
 * Each branch casts the target to its expected type, so a target of the wrong type throws
 * ClassCastException.
 */
package app.feed

import android.util.Patterns
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.viewModelScope
import app.filter.OrientationIntentSearchFragment
import app.onboarding.profile.ProfileCompletionFragment
import app.profile.OnboardingStepFragment
import app.ui4.replaceFragmentWithAnimation
import auth.AuthenticateLambda
import auth.StatusExceptionHandler
import com.garrino.api.digiAuth.DigiAuthActivity
import com.garrino.api.digiAuth.ExecuteWithStatusUpdateCoroutine
import com.garrino.api.digiAuth.StatusUpdateLambda
import com.garrino.education.community.R
import community.model.PostType
import kotlinx.coroutines.launch
import ui.password.ForgotPasswordFragment

class ScreenClickListener constructor(
    val mode: Int,
    val target: Fragment,
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (mode) {
            0 -> {
                // feed screen button → ask question
                val fragment = target as FeedFragment
                fragment.clearFilters()
                fragment.setPostType(PostType.QUESTION)
            }

            1 -> {
                // profile completion screen button
                val host = (target as ProfileCompletionFragment).parentFragment as? OnboardingStepFragment
                if (host != null) {
                    replaceFragmentWithAnimation(
                        parentFragment = host,
                        fragment = OrientationIntentSearchFragment(),
                        addToBackStack = OrientationIntentSearchFragment.TAG,
                    )
                }
            }

            else -> {
                // forgot-password button → triggers reset email if input is valid
                val fragment = target as ForgotPasswordFragment
                // A null binding or null text turns into the string "null", which fails the email
                // pattern and shows the error.
                val email = fragment.binding?.emailInput?.text.toString()
                // Blank input is rejected before the pattern check, and the error text reuses the
                // email hint string.
                if (email.isBlank() || !Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                    fragment.binding?.emailLayout?.error = fragment.getString(R.string.hint_email)
                } else {
                    fragment.binding?.emailLayout?.error = null

                    // Outside a DigiAuthActivity, the error is cleared but no request starts.
                    val act = fragment.activity as? DigiAuthActivity
                    if (act != null) {
                        val vm = act.viewModel.value
                        val block = AuthenticateLambda(vm, email, null)
                        val onStatus = StatusUpdateLambda(vm)
                        val handler = StatusExceptionHandler(onStatus, vm)
                        // Runs in the auth view model's scope with the exception handler in the
                        // coroutine context, so uncaught failures go to that handler. The status
                        // lambda is shared by the handler and the coroutine.
                        vm.viewModelScope.launch(handler, block = ExecuteWithStatusUpdateCoroutine(onStatus, block, null))
                    }
                }
            }
        }
    }
}
