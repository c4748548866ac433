/*
 * Runs search-as-you-type lookups and publishes their state as LiveData. search() posts a loading
 * state and pushes the query into a shared flow. A collector started in init debounces the flow
 * and runs each query through the use case, posting a success or error state. searchJob is shared
 * between that collector and clearSearchResults, which cancels it and posts an empty result. The
 * nested factory builds the use case from the application's repository.
 */
package app.filter

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.orientation.ReadOrientationUseCase
import app.search.result.OrientationIntentSearchResult
import app.util2.logThrowable
import base.request.BaseViewModel
import base.request.ErrorStatus
import base.request.SuccessState
import base.request.LoadingState
import base.request.Result
import base.request.UiState
import com.garrino.education.community.EducationApplication
import com.garrino.education.community.R
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.launch
import kotlinx.coroutines.supervisorScope

class OrientationIntentSearchViewModel(
    app: EducationApplication,
    private val autoCompleteDiplomaAndJobs: ReadOrientationUseCase
) : BaseViewModel(app) {
    companion object {
        val TAG = OrientationIntentSearchViewModel::class.java.simpleName
    }

    /**
     * Setting value directly works because viewModelScope runs on the main dispatcher.
     */
    private val mutableResults = MutableLiveData<UiState<OrientationIntentSearchResult>>()
    val results: LiveData<UiState<OrientationIntentSearchResult>> = mutableResults

    /**
     * With no replay and no buffer, a query emitted while nothing collects is lost.
     */
    private val searchQueries = MutableSharedFlow<String>()
    /**
     * Holds the lookup in progress, so a new query or clearSearchResults can cancel it.
     */
    private var searchJob: Deferred<OrientationIntentSearchResult>? = null

    /**
     * Collection runs in viewModelScope for the life of the view model. A lookup that throws is
     * reported as an error state and collection goes on with later queries.
     */
    init {
        viewModelScope
            .launch(createExceptionHandler()) {
                // debounce(1) waits for 1 ms with no new query, so queries sent within that window
                // collapse to the last one.
                searchQueries
                    .debounce(1)
                    .collect(SearchResultCollector())
            }
    }

    /**
     * The loading state is posted before the query is sent, so the UI shows progress during the
     * debounce. The handler maps failures of this launch to the same messages the collector uses.
     */
    fun search(text: String) {
        viewModelScope
            .launch(CoroutineExceptionHandler { _, throwable ->
                when (throwable) {
                    is UnknownHostException -> mutableResults.value =
                        ErrorStatus(Result(getApplication<EducationApplication>().getString(R.string.error_unknown_host)))
                    is SocketTimeoutException -> mutableResults.value =
                        ErrorStatus(Result(getApplication<EducationApplication>().getString(R.string.error_connection_timeout)))
                    else -> {
                        // Only unexpected errors are logged; host and timeout failures just show
                        // their message.
                        logThrowable(TAG, throwable, false)

                        mutableResults.value = ErrorStatus(
                            Result(throwable.message ?: getApplication<EducationApplication>().getString(R.string.error_unknown_error))
                        )
                    }
                }
            }) {
                mutableResults.value = LoadingState()
                searchQueries.emit(text)
            }
    }

    // Runs each query, cancelling the previous lookup first
    private inner class SearchResultCollector : FlowCollector<String> {
        override suspend fun emit(query: String) {
            searchJob?.cancel()
            // The lookup runs under a supervisor, so its failure does not cancel the collecting scope.
            try {
                // The block's value is the lookup's result. A failure comes back through await and
                // reaches the catch blocks below.
                val result = supervisorScope {
                    searchJob = async { autoCompleteDiplomaAndJobs.search(query) }
                    searchJob!!.await()
                }
                mutableResults.value = SuccessState(result)
            } catch (e: CancellationException) {
                // The lookup was cleared; the results already show the cleared state.
            } catch (e: Exception) {
                val app = getApplication<EducationApplication>()
                // Unknown host and timeout get fixed messages; any other exception shows its own
                // message or, if that is null, the generic one.
                mutableResults.value = ErrorStatus(Result(when (e) {
                    is UnknownHostException -> app.getString(R.string.error_unknown_host)
                    is SocketTimeoutException -> app.getString(R.string.error_connection_timeout)
                    else -> e.message ?: app.getString(R.string.error_unknown_error)
                }))
            }
        }
    }

    /** Forgets the shown results and any lookup still running: the list goes empty. */
    fun clearSearchResults() {
        searchJob?.cancel()
        // Both lists are empty, and posting them as success makes observers draw an empty list
        // rather than an error.
        mutableResults.value = SuccessState(OrientationIntentSearchResult(emptyList(), emptyList()))
    }

    /** The factory, under the name the filter screen uses. */
    typealias Factory = ViewModelFactory

    class ViewModelFactory(
        private val application: EducationApplication
    ) : ViewModelProvider.Factory {
        /**
         * Returns this view model whatever modelClass asks for; the unchecked cast is not checked
         * at runtime here.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return OrientationIntentSearchViewModel(
                application,
                ReadOrientationUseCase(application.getOrientationIntentRepository())
            ) as T
        }
    }
}
