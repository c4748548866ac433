/*
 * Gives view models a way to run a suspending request and report its progress as UiState values
 * through one callback. Each call launches in viewModelScope and sends LoadingState first, then
 * SuccessState for each result. An error handler in the coroutine context turns any uncaught
 * failure into an ErrorStatus sent to the same callback.
 */
package base.request

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

abstract class BaseViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Returns a handler that only logs failures and reports nothing to the UI.
     */
    fun createExceptionHandler() =
        ExceptionLogHandler(CoroutineExceptionHandler)

    /**
     * Code upstream of flowOn runs on Dispatchers.IO, while collection stays in viewModelScope.
     * Each emitted value gives its own SuccessState, so a flow of three items yields Loading then
     * three Successes.
     */
    fun executeFlowWithStatusUpdate(request: suspend () -> Flow<Any>, onRequestStatusChanged: (UiState<Any>) -> Unit) {
        viewModelScope.launch(FlowErrorHandler(onRequestStatusChanged, this)) {
            onRequestStatusChanged(LoadingState())

            request().flowOn(Dispatchers.IO).collect {
                onRequestStatusChanged(SuccessState(it))
            }
        }
    }

    /**
     * The request runs in viewModelScope's dispatcher unless it switches itself. Its single result
     * becomes one SuccessState after the LoadingState.
     */
    fun executeWithStatusUpdate(request: suspend () -> Any, onRequestStatusChanged: (UiState<Any>) -> Unit) {
        viewModelScope.launch(TimeoutErrorHandler(onRequestStatusChanged, this)) {
            onRequestStatusChanged(LoadingState())
            onRequestStatusChanged(SuccessState(request()))
        }
    }

}
