/*
 * Turns uncaught coroutine exceptions into view states on a SetPseudoDialogViewModel. Because it
 * is a context element keyed by CoroutineExceptionHandler.Key, it takes effect once placed in a
 * coroutine context. Each exception type picks a localized message, and the new state replaces
 * mutableState's value.
 */
package app.community.detail

import app.util2.logThrowable
import app.community.graphql.DuplicateUserNameException as ApiException
import base.request.Result
import com.garrino.education.community.EducationApplication
import com.garrino.education.community.R
import com.garrino.education.community.community.detail.SetPseudoDialogViewModel
import com.garrino.education.community.community.detail.SetPseudoDialogViewModel.ViewState
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

internal class PostDetailExceptionHandler(private val viewModel: SetPseudoDialogViewModel) :
    AbstractCoroutineContextElement(CoroutineExceptionHandler.Key), CoroutineExceptionHandler {

    /**
     * Branches are tested in order and the first type match wins, so each exception posts exactly
     * one state. Messages come from the application's string resources.
     */
    override fun handleException(context: CoroutineContext, throwable: Throwable) {
        viewModel.mutableState.apply {
            when (throwable) {
                is UnknownHostException -> {
                    ViewState.ShowMessage(
                        Result(
                            (viewModel.getApplication() as EducationApplication).getString(R.string.no_internet_connection)
                        )
                    ).also {
                        value = it
                    }
                }

                is SocketTimeoutException -> {
                    ViewState.ShowMessage(
                        Result(
                            (viewModel.getApplication() as EducationApplication).getString(R.string.community_error_timeout)
                        )
                    ).also {
                        value = it
                    }
                }

                is ApiException -> {
                    Result(
                        (viewModel.getApplication() as EducationApplication).getString(R.string.community_error_generic)
                    )
                    // A DuplicateUserNameException posts a ShowError that carries no message,
                    // unlike the other branches.
                    ViewState.ShowError().also { value = it }
                }

                else -> {
                    // Only unexpected exceptions are logged. The throwable's own message is shown,
                    // and the unknown-error string is used when that message is null, as with a
                    // bare RuntimeException().
                    logThrowable("s", throwable, false)
                    ViewState.ShowMessage(
                        Result(
                            throwable.message
                                ?: (viewModel.getApplication() as EducationApplication).getString(R.string.community_error_unknown)
                        )
                    ).also {
                        value = it
                    }
                }
            }
        }
    }
}
