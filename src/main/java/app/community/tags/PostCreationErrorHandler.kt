/*
 * Acts as the coroutine exception handler for post creation work, turning each uncaught failure
 * into a UI event written to the view model's mutable events. Network failures map to fixed
 * localized messages, and a content error becomes a navigation event. Anything else is logged and
 * shown with its own message. Registering under CoroutineExceptionHandler.Key is what lets a
 * coroutine context find it as its handler.
 */
package app.community.tags

import com.garrino.education.community.EducationApplication
import com.garrino.education.community.R
import com.garrino.education.community.community.creation.PostCreationViewModel
import app.util2.logThrowable
import base.error.ContentException
import base.request.Result
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

internal class PostCreationErrorHandler(private val viewModel: PostCreationViewModel) :
    AbstractCoroutineContextElement(CoroutineExceptionHandler.Key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, e: Throwable) {
        val events = viewModel.mutableEvents
        when {
            // A failed host name lookup is reported as a lack of connectivity.
            e is UnknownHostException -> events.value =
                PostCreationViewModel.UiEvent.ShowMessage(
                    Result(
                        viewModel.getApplication<EducationApplication>().getString(R.string.no_internet_message)
                    )
                )
            // A socket that stalls past its timeout gets its own message.
            e is SocketTimeoutException -> events.value =
                PostCreationViewModel.UiEvent.ShowMessage(
                    Result(
                        viewModel.getApplication<EducationApplication>().getString(R.string.timeout_message)
                    )
                )
            e is ContentException -> {
                // The navigation event does not carry the message
                Result(
                    viewModel.getApplication<EducationApplication>()
                        .getString(R.string.content_modal_message)
                )
                events.value = PostCreationViewModel.UiEvent.NavigateEvent()
            }
            else -> {
                // Only this fallback branch logs the throwable before showing it.
                logThrowable(PostCreationViewModel.TAG, e, false)
                // The exception's own message is shown when present; otherwise the generic
                // blocking-loading text is used. For example, IllegalStateException("x") shows
                // "x".
                events.value =
                    PostCreationViewModel.UiEvent.ShowMessage(
                        Result(
                            e.message
                                ?: viewModel.getApplication<EducationApplication>().getString(R.string.blocking_loading_message)
                        )
                    )
            }
        }
    }
}
