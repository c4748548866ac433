package app.profile

import base.Event
import com.garrino.education.community.EducationApplication
import com.garrino.education.community.R
import errors.SubscribedElsewhereException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import app.util2.Util2 as ErrorLogger

/**
 * Gestionnaire d'exception du ViewModel du menu profil.
 *
 * Distingue une erreur réseau ([UnknownHostException]) d'une autre erreur
 * et met à jour le [ProfileViewModel.uiState] en conséquence.
 */
class ProfileExceptionHandler(val viewModel: ProfileViewModel) :
    AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        val isHostException =
            exception is UnknownHostException
        val isTimeout =
            exception is SocketTimeoutException
        // Unknown-host and timeout failures are not logged. Every other exception is logged,
        // including SubscribedElsewhereException.
        if (!isHostException && !isTimeout) {
            // Les erreurs de connexion ne sont pas journalisées
            ErrorLogger.logThrowable("m", exception, false)
        }
        // Only an unknown host gets the user-info message. A timeout falls through to the generic
        // message, like any unidentified exception.
        if (isHostException) {
            // Pas de connexion internet : on affiche un message adapté à l'utilisateur
            viewModel._uiState.setValue(
                ProfileViewModel.UiState.Error(
                    Event(viewModel.getApplication<EducationApplication>().getString(R.string.error_get_info_user))
                )
            )
        } else if (exception is SubscribedElsewhereException) {
            // This state carries no message text.
            viewModel._uiState.setValue(ProfileViewModel.UiState.SubscribedElsewhere)
        } else {
            // Message d'erreur générique affiché si l'exception n'est pas identifiée
            viewModel._uiState.setValue(
                ProfileViewModel.UiState.Error(
                    Event(viewModel.getApplication<EducationApplication>().getString(R.string.error_generic_sign_out))
                )
            )
        }
    }
}
