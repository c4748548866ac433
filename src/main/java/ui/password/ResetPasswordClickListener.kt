package ui.password

import android.util.Patterns
import android.view.View
import androidx.lifecycle.viewModelScope
import auth.AuthenticateLambda
import auth.StatusExceptionHandler
import com.garrino.api.digiAuth.DigiAuthActivity
import com.garrino.api.digiAuth.ExecuteWithStatusUpdateCoroutine
import com.garrino.api.digiAuth.StatusUpdateLambda
import com.garrino.education.community.R
import kotlinx.coroutines.launch

/**
 * The send button of ForgotPasswordFragment (the ForgotPasswordFragment branch of
 * app.feed.ScreenClickListener, whose other branches need screens not in the build): sends the
 * reset e-mail when the address is valid.
 */
class ResetPasswordClickListener(private val fragment: ForgotPasswordFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        val email = fragment.binding?.emailInput?.text.toString()
        // Blank or non-matching input shows the hint as an error and sends no request.
        if (email.isBlank() || !Patterns.EMAIL_ADDRESS.matcher(email).find()) {
            fragment.binding?.emailLayout?.error = fragment.getString(R.string.hint_email)
        } else {
            // Clears any error left from an earlier invalid attempt once the input passes.
            fragment.binding?.emailLayout?.error = null

            // Outside a DigiAuthActivity, valid input is accepted but nothing is sent.
            val act = fragment.activity as? DigiAuthActivity
            if (act != null) {
                val vm = act.viewModel.value
                val block = AuthenticateLambda(vm, email, null)
                val onStatus = StatusUpdateLambda(vm)
                val handler = StatusExceptionHandler(onStatus, vm)
                // Runs in the view model's scope, so the request outlives this fragment's view.
                vm.viewModelScope.launch(handler, block = ExecuteWithStatusUpdateCoroutine(onStatus, block, null))
            }
        }
    }
}
