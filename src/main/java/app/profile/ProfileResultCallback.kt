/*
 * Handles the auth screen's result for ProfileFragment. A null result is ignored; otherwise the
 * auth type is stored and the profile state is reloaded into userState. A profile-completion check
 * then runs in the fragment's lifecycle scope, where an empty handler discards any exception it
 * throws.
 */
package app.profile

import androidx.activity.result.ActivityResultCallback
import androidx.lifecycle.lifecycleScope
import app.education.sync.AuthResult
import app.ui4.applicationOf
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

class ProfileResultCallback(private val context: ProfileFragment) : ActivityResultCallback<AuthResult?> {
    override fun onActivityResult(authResult: AuthResult?) {
        if (authResult != null) {
            context.applicationOf.updateAuthType(
                authResult.authType
            )
            val viewModel: ProfileViewModel = context.viewModel
            viewModel.executeWithStatusUpdate(
                { viewModel.loadProfileState() },
                { viewModel.userState.value = it }
            )
            context.lifecycleScope.launch(CoroutineExceptionHandler { _, _ -> }) {
                context.checkProfileCompletion()
            }
        }
    }
}
