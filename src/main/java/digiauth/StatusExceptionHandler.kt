package digiauth

import android.app.Application
import app.error.MessageException
import com.garrino.api.digiAuth.DigiAuthViewModel
import com.garrino.api.digiAuth.DigiAuthViewModel.ConsumableMessage
import com.garrino.api.digiAuth.DigiAuthViewModel.UiState
import com.garrino.education.community.R
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * Turns a failed sign-in, registration or reset request into an Error status: a MessageException
 * keeps its own text (invalid login, account exists...), anything else gives the generic error.
 */
class StatusExceptionHandler<T>(
    private val updateStatus: (UiState<T>) -> Unit,
    private val viewModel: DigiAuthViewModel,
) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        val message = (exception as? MessageException)?.message
            ?: viewModel.getApplication<Application>().getString(R.string.digi_auth_generic_error)
        updateStatus(UiState.Error(ConsumableMessage(message)))
    }
}
