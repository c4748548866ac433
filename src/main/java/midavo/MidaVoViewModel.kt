/*
 * Exposes ResponseWithPostInfo items as a paged flow and, on request, runs changeClientIfConnected
 * with true. ResponsesPagingSource loads one page per cursor from getMidaVo's repository and keeps
 * appending until the returned cursor is null. A failed load becomes a LoadResult.Error, which the
 * paging library reports through its load states.
 */
package midavo

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingSource
import androidx.paging.PagingState
import androidx.paging.cachedIn
import app.util2.logThrowable
import base.request.BaseViewModel
import client.ChangeClientIfConnectedUseCase
import com.garrino.education.community.EducationApplication
import community.model.ResponseWithPostInfo
import app.community.usecase.CommunityCommentUseCase as GetMidaVoUseCase
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import kotlinx.coroutines.launch

class MidaVoViewModel(
    app: EducationApplication,
    val getMidaVo: GetMidaVoUseCase,
    val changeClientIfConnected: ChangeClientIfConnectedUseCase
) : BaseViewModel(app) {

    /**
     * cachedIn keeps loaded pages in viewModelScope, so a new collector, such as a recreated view,
     * gets the same data without reloading.
     */
    val pagerFlow = Pager(
        PagingConfig(pageSize = 20),
        pagingSourceFactory = { ResponsesPagingSource() }
    )
        .flow
        .cachedIn(viewModelScope)

    /** What the fragment calls when its view is created: [useAcademyClient]. */
    fun init(unit: Unit) = useAcademyClient()

    fun useAcademyClient() {
        // Launched in viewModelScope, so the call is cancelled if the ViewModel is cleared first.
        viewModelScope.launch {
            changeClientIfConnected.invoke(true)
        }
    }

    inner class ResponsesPagingSource : PagingSource<String, ResponseWithPostInfo>() {
        /**
         * Null makes a refresh start again from the first page, whose key is also null, not from
         * around the visible position.
         */
        override fun getRefreshKey(state: PagingState<String, ResponseWithPostInfo>): String? {
            return null
        }

        override suspend fun load(params: LoadParams<String>): LoadResult<String, ResponseWithPostInfo> {
            return runCatching {
                // The page key goes in as searchTerms: null on the first load, then the previous
                // page's nextPageCursor.
                val midaVo = getMidaVo.repository
                    .searchCommunity(searchTerms = params.key)
                // prevKey is always null, so pages are only appended; a null nextPageCursor ends
                // appending.
                LoadResult.Page(
                    nextKey = midaVo.nextPageCursor,
                    prevKey = null,
                    data = midaVo.responseList
                )
            }.getOrElse { throwable ->
                // Network failures are expected and not reported
                if (throwable !is UnknownHostException && throwable !is SocketTimeoutException) {
                    logThrowable("k", throwable, false)
                }
                LoadResult.Error(throwable)
            }
        }
    }

    /** The name the fragment builds the factory under. */
    typealias Factory = MidaVoViewModelFactory

    class MidaVoViewModelFactory(
        val application: EducationApplication
    ) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return MidaVoViewModel(
                app = application,
                getMidaVo = GetMidaVoUseCase(application.cacheSource),
                changeClientIfConnected = ChangeClientIfConnectedUseCase(application.userRepository)
            ) as T
        }
    }
}
