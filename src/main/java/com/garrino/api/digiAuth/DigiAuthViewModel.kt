/*
 * Runs sign-in or registration requests through AuthManager in the view model's coroutine scope
 * and publishes each attempt's progress as UiState values on authResult, which DigiAuthActivity
 * observes. A request first emits Loading, then Success wrapping the AuthResult. The coroutine's
 * exception handler receives the same status callback for failures. ConsumableMessage lets an
 * Error text be shown once, even when observers receive the state again.
 */
package com.garrino.api.digiAuth

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.auth.AuthManager
import com.garrino.api.auth.model.KeycloakToken
import app.auth.AuthType
import digiauth.StatusExceptionHandler
import kotlinx.coroutines.launch

class DigiAuthViewModel(application: Application,
                        private val authManager: AuthManager,
                        private val clientId: String?): AndroidViewModel(application) {

    companion object {
        @Suppress("UNUSED")
        private val TAG = DigiAuthViewModel::class.java.simpleName
    }

    data class AuthResult(val authType: AuthType, val token: KeycloakToken)

    sealed class UiState<T> {
        class Loading<T> : UiState<T>()
        class Success<T>(val value: T) : UiState<T>()
        class Error<T>(val consumableMessage: ConsumableMessage) : UiState<T>()
    }

    class ConsumableMessage(val message: String) {
        private var consumed = false

        // Hands out the message only the first time it is asked for
        fun getIfNotConsumed(): String? {
            if (consumed) return null
            consumed = true
            return message
        }
    }


    private val authResultMutable = MutableLiveData<UiState<AuthResult>>()
    val authResult: LiveData<UiState<AuthResult>> = authResultMutable

    fun authenticate(authType: AuthType, email: String, password: String) {
        // Setting value needs the main thread; viewModelScope launches on the main dispatcher, so
        // the assignment runs there.
        val updateStatus: (UiState<AuthResult>) -> Unit = { authResultMutable.value = it }
        viewModelScope.launch(StatusExceptionHandler(updateStatus, this)) {
            executeWithStatusUpdate(updateStatus) {
                // A when used as an expression must cover every case, so adding an AuthType entry
                // stops this from compiling until it is handled.
                val token = when (authType) {
                    AuthType.SIGN_IN -> authManager.signIn(clientId, email, password)
                    AuthType.REGISTER -> authManager.register(clientId, email, password)
                }
                AuthResult(
                    authType = authType,
                    token = token
                )
            }
        }
    }

    val eventMutable = MutableLiveData<UiState<Unit>>()
    val event: LiveData<UiState<Unit>> = eventMutable

    /** Posts Loading, runs the request, then posts its result as Success; failures go to the handler. */
    private suspend fun <T> executeWithStatusUpdate(updateStatus: (UiState<T>) -> Unit, block: suspend () -> T) {
        // If block throws, Success is never posted, and Loading stays the last state set here; the
        // exception then leaves this function.
        updateStatus(UiState.Loading())
        updateStatus(UiState.Success(block()))
    }

    /** Asks the sign-in service to send the reset-password e-mail. */
    suspend fun resetPassword(email: String) = authManager.resetPassword(email)

    /** The same view model, under the name the screens' click listeners read it by. */
    val value: DigiAuthViewModel
        get() = this

    class ViewModelFactory(
        private val application: Application,
        private val authManager: AuthManager,
        private val clientId: String?
    ) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return DigiAuthViewModel(application, authManager, clientId) as T
        }
    }
}
