package auth

import com.garrino.api.digiAuth.DigiAuthViewModel
import kotlin.coroutines.Continuation

/**
 * The forgot-password request: asks the sign-in service to send the reset e-mail to the address.
 * The continuation is unused (always null from the caller).
 */
class AuthenticateLambda(
    private val viewModel: DigiAuthViewModel,
    private val email: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?,
) : suspend () -> Unit {
    override suspend fun invoke() {
        viewModel.resetPassword(email)
    }
}
