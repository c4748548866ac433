/*
 * Gives MyPostsFragment the signed-in user's posts as paged data and switches the API client when
 * the fragment's view is created. A Pager creates a PostsPagingSource, which reads each page from
 * the community repository with a cursor string as the page key. Factory builds the view model
 * from the application's repositories.
 */
package app.community.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingSource
import androidx.paging.PagingState
import androidx.paging.cachedIn
import app.util2.logThrowable
import base.request.BaseViewModel
import client.ChangeClientIfConnectedUseCase
import com.garrino.education.community.EducationApplication
import communitydomain.CommunityRepository
import community.model.PostShort
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/**
 * The signed-in user's posts, one page after the other (a cursor names the next page), for
 * [MyPostsFragment].
 */
class MyPostsViewModel(
    app: EducationApplication,
    val communityRepository: CommunityRepository,
    val changeClientIfConnected: ChangeClientIfConnectedUseCase
) : BaseViewModel(app) {

    /**
     * Pages of 20. cachedIn keeps loaded pages for the view model's lifetime, so a fragment that
     * collects again does not start from the first page.
     */
    val postsState: Flow<PagingData<PostShort>> = Pager(
        PagingConfig(pageSize = 20),
        pagingSourceFactory = { PostsPagingSource() }
    )
        .flow
        .cachedIn(viewModelScope)

    /**
     * Called when the fragment's view is created: switches a signed-in user to the academy client,
     * the one the community's server calls are made with.
     */
    fun loadProfile() {
        viewModelScope.launch {
            changeClientIfConnected.invoke(true)
        }
    }

    inner class PostsPagingSource : PagingSource<String, PostShort>() {
        /**
         * Null means a refresh always restarts from the first page, loaded with a null key.
         */
        override fun getRefreshKey(state: PagingState<String, PostShort>): String? = null

        override suspend fun load(params: LoadParams<String>): LoadResult<String, PostShort> {
            return runCatching {
                // The first load passes a null key. Each page's nextPageCursor becomes the key of
                // the following load, and a null cursor ends the list.
                val page = communityRepository.fetchComments(params.key)
                // prevKey is null, so the list only loads forward.
                LoadResult.Page(
                    nextKey = page.nextPageCursor,
                    prevKey = null,
                    data = page.postList
                )
            }.getOrElse { throwable ->
                // Network failures are expected and not reported
                if (throwable !is UnknownHostException && throwable !is SocketTimeoutException) {
                    logThrowable(MyPostsViewModel::class.java.simpleName, throwable, false)
                }
                // Any failure, logged or not, becomes an Error result, which the paging UI sees as
                // its load state instead of an exception.
                LoadResult.Error(throwable)
            }
        }
    }

    /**
     * Takes the repository and the user repository from the application.
     */
    class Factory(
        val application: EducationApplication
    ) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return MyPostsViewModel(
                app = application,
                communityRepository = application.communityRepository,
                changeClientIfConnected = ChangeClientIfConnectedUseCase(application.userRepository)
            ) as T
        }
    }
}
