/*
 * Backs the post detail screen: a paged list made of the post, its bottom bar and its responses,
 * plus actions to clap, delete and reply. Paging drives the list. The Pager builds a
 * PostResponsePagingSource whose first load fetches the post and the first page of responses, and
 * refresh() invalidates the stored source so a new one starts again from the post. Claps are
 * counted locally in two state flows and are sent in batches by two ticking flows, which the
 * screen must collect. Each one-shot action sets its LiveData to loading, runs in viewModelScope,
 * then posts a success or an error message built by errorMessage.
 */
package com.garrino.education.community.community.detail

import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingSource
import androidx.paging.PagingSource.LoadParams
import androidx.paging.PagingSource.LoadResult
import androidx.paging.PagingState
import androidx.paging.TerminalSeparatorType
import androidx.paging.cachedIn
import androidx.paging.insertFooterItem
import app.community.detail.PostViewItem
import app.community.usecase.CommunityDetailUseCase
import app.community.usecase.CommunityFollowUseCase
import app.community.usecase.CommunityLeaveUseCase
import app.community.usecase.CommunityListUseCase
import app.community.usecase.CommunityMemberUseCase
import app.community.usecase.CommunityPostUseCase
import app.community.usecase.CommunitySearchUseCase
import app.ui4.copyUriToFile
import app.util2.logThrowable
import base.request.BaseViewModel
import base.Result
import base.request.UiState
import base.request.ErrorStatus
import base.request.SuccessState
import base.request.LoadingState
import com.garrino.education.community.R
import com.garrino.education.community.community.creation.loadPseudo
import kotlinx.coroutines.flow.updateAndGet
import kotlinx.coroutines.launch
import com.garrino.education.community.EducationApplication
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext
import kotlinx.coroutines.yield
import moderator.IsModeratorUseCase
import user.usecase.UserProfileHolder
import java.net.SocketTimeoutException
import java.net.UnknownHostException

/**
 * Receives its collaborators through the constructor so PostDetailViewModelFactory can wire them,
 * and postId fixes the post for the whole life of the view model.
 */
class PostDetailViewModel(
    application: EducationApplication,
    private val postId: String,
    private val getPost: CommunityFollowUseCase,
    private val getPostResponseList: CommunitySearchUseCase,
    private val clapPost: CommunityListUseCase,
    private val clapResponses: CommunityDetailUseCase,
    private val createResponse: CommunityLeaveUseCase,
    private val getPseudo: UserProfileHolder,
    private val isModerator: IsModeratorUseCase,
    private val deletePost: CommunityPostUseCase,
    private val deleteResponse: CommunityMemberUseCase,
) : BaseViewModel(application) {

    var selectedResponseId: String? = null

    /**
     * Builds the view model for one postId. Every use case is created over
     * application.cacheSource, except UserProfileHolder, which uses userDataStore, and
     * IsModeratorUseCase, which uses userRepository.
     */
    class PostDetailViewModelFactory(
        private val application: EducationApplication,
        private val postId: String
    ) : ViewModelProvider.Factory {
        /**
         * The cast is unchecked, and create returns a PostDetailViewModel whatever modelClass is
         * requested.
         */
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return PostDetailViewModel(
                application,
                postId,
                CommunityFollowUseCase(application.cacheSource),
                CommunitySearchUseCase(application.cacheSource),
                CommunityListUseCase(application.cacheSource),
                CommunityDetailUseCase(application.cacheSource),
                CommunityLeaveUseCase(application.cacheSource),
                UserProfileHolder(application.userDataStore),
                IsModeratorUseCase(application.userRepository),
                CommunityPostUseCase(application.cacheSource),
                CommunityMemberUseCase(application.cacheSource)
            ) as T
        }
    }

    /**
     * Loads pages keyed by a response cursor. A null key means the first page, which also carries
     * the post, and no backward paging is offered because prevKey is always null.
     */
    private inner class PostResponsePagingSource : PagingSource<String, PostDetailAdapter.Item>() {
        /**
         * Set only on a first-page load from isModerator.isModerator() and reused for every later
         * page of the same source; a fresh source holds false until its first load.
         */
        private var isFirstPage = false
        /**
         * Holds post.title once the first page has loaded, and that value is handed to each
         * ResponseItem built from this source.
         */
        private var nextCursor = ""

        /**
         * Returning null makes every refresh restart at the null key, so a refresh always reloads
         * the post before the responses.
         */
        override fun getRefreshKey(state: PagingState<String, PostDetailAdapter.Item>): String? = null

        override suspend fun load(params: LoadParams<String>): LoadResult<String, PostDetailAdapter.Item> {
            val items = mutableListOf<PostDetailAdapter.Item>()
            return try {
                if (params.key == null) {
                    // A failing moderator check becomes false, so it never turns the whole page
                    // into an error.
                    isFirstPage = try {
                        isModerator.isModerator()
                    } catch (e: Throwable) {
                        false
                    }
                    val post = getPost.fetchCommunityDetail(postId)
                    nextCursor = post.title
                    items.add(
                        PostDetailAdapter.Item.PostDetail(
                            PostViewItem(
                                post.id,
                                post.type,
                                post.title,
                                post.content,
                                post.tagList,
                                post.author,
                                post.publicationDateTimestamp
                            ),
                            isFirstPage
                        )
                    )
                    // The bottom bar item follows the post item, so the first page reads post,
                    // then bottom bar, then responses.
                    items.add(
                        PostDetailAdapter.Item.PostDetailBottom(
                            post.id,
                            post.author.pseudo,
                            post.responseCount,
                            post.clapCount,
                            post.author.isCurrentUser
                        )
                    )
                }
                // Runs for every page, with params.key null on the first page and the previous
                // nextPageCursor afterwards.
                val response = getPostResponseList.deleteComment(postId, params.key)
                items.addAll(response.responseList.map { res ->
                    PostDetailAdapter.Item.ResponseItem(res, nextCursor, isFirstPage, res.author.isCurrentUser)
                })
                // When nextPageCursor is null, Paging treats the list as ended and stops
                // appending.
                LoadResult.Page(
                    data = items,
                    prevKey = null,
                    nextKey = response.nextPageCursor
                )
            } catch (exception: Throwable) {
                // Unreachable-host and timeout failures are not logged, but every failure still
                // reaches the list as LoadResult.Error.
                if (exception !is UnknownHostException && exception !is SocketTimeoutException) {
                    logThrowable(TAG, exception, false)
                }
                LoadResult.Error(exception)
            }
        }
    }

    /**
     * Each new source is stored in currentPagingSource so refresh() can invalidate the newest one.
     * The AddResponse footer uses FULLY_COMPLETE, so it appears only after the last page has
     * loaded.
     */
    val pagedResponses = Pager(PagingConfig(pageSize = 20)) {
        PostResponsePagingSource().also { currentPagingSource = it }
    }.flow.map { pagingData ->
        pagingData.insertFooterItem(TerminalSeparatorType.FULLY_COMPLETE, PostDetailAdapter.Item.AddResponse)
    }.cachedIn(viewModelScope)

    /**
     * Claps given to the post since the last send; clapPostFlow resets the value to zero each time
     * it takes the count.
     */
    private val clapCount = MutableStateFlow(INITIAL_COUNT)

    /**
     * Carries the state of deleteResponse, and a success holds true.
     */
    private val mutableModerationEvents = MutableLiveData<UiState<Result<Boolean>>>()
    val moderationEvents = mutableModerationEvents

    private val mutableClapEvents = MutableLiveData<UiState<Result<Unit>>>()
    val clapEvents = mutableClapEvents

    /**
     * Carries the state of a reply sent by clapResponses.
     */
    private val mutableCreateEvents = MutableLiveData<UiState<Result<Unit>>>()
    val createEvents = mutableCreateEvents

    /**
     * Carries the state of deletePost.
     */
    private val mutableDeleteEvents = MutableLiveData<UiState<Result<Unit>>>()
    val deleteEvents = mutableDeleteEvents

    // Ticks every DELAY_BEFORE_SENDING_CLAP ms; each tick sends the claps collected so far
    @OptIn(ExperimentalCoroutinesApi::class)
    val clapPostFlow = flow {
        // The loop runs only while something collects the flow and stops when that collector is
        // cancelled. Each collector runs its own loop, because the flow is cold.
        while (true) {
            emit(Unit)
            delay(DELAY_BEFORE_SENDING_CLAP)
            yield()
        }
    }.flatMapConcat {
        // flatMapConcat finishes one send before the ticker resumes, so the 500 ms wait counts
        // from the end of the previous send and sends never overlap.
        flow {
            var count = clapCount.value
            // The compare-and-set loop takes the count and zeroes it in one step, so a clap added
            // meanwhile lands in this batch or the next. Example: three taps within one tick give
            // count 3 and a single loadPosts(postId, 3).
            while (!clapCount.compareAndSet(count, 0)) {
                count = clapCount.value
            }
            // A count of zero sends and emits nothing. The reset has already happened, so a
            // negative count is dropped as well.
            if (count <= 0) return@flow
            try {
                emit(clapPost.loadPosts(postId, count))
            } catch (exception: Exception) {
                logThrowable(TAG, exception, false)
                // A null emission marks a failed send for collectors, while a success emits
                // whatever loadPosts returned.
                emit(null)
            }
        }
    }

    /**
     * Response claps waiting to be sent, as a map from String keys to Int counts handed whole to
     * clapResponses.updateProfile.
     */
    val pendingClaps = MutableStateFlow(hashMapOf<String, Int>())

    @OptIn(ExperimentalCoroutinesApi::class)
    val clapResponsesFlow = flow {
        while (true) {
            emit(Unit)
            delay(DELAY_BEFORE_SENDING_CLAP)
            yield()
        }
    }.flatMapConcat {
        flow {
            var map = pendingClaps.value
            // Swaps the whole map for an empty one. StateFlow compares values with equals, so a
            // different map with the same entries also matches.
            while (!pendingClaps.compareAndSet(map, hashMapOf())) {
                map = pendingClaps.value
            }
            // An empty map means no response was clapped since the last tick, so nothing is sent
            // or emitted.
            if (map.isEmpty()) return@flow
            try {
                val result = clapResponses.updateProfile(map)
                emit(result)
            } catch (exception: Exception) {
                logThrowable(TAG, exception, false)
                emit(null)
            }
        }
    }

    /** The claps given to the post and not sent yet. */
    val counter: MutableStateFlow<Int> get() = clapCount

    /** Adds one clap to the post; the claps go out with the next tick of [clapPostFlow]. */
    fun addPostClap(): Int = clapCount.updateAndGet { it + 1 }

    /**
     * Deletes the post. [deleteEvents] goes to loading, then to the result: a success carries an
     * event for the "post deleted" message, a failure the message to show.
     */
    fun deletePost() {
        // Loading is set on the calling thread before the coroutine starts, so observers see it at
        // once.
        mutableDeleteEvents.value = LoadingState()
        viewModelScope.launch {
            mutableDeleteEvents.value = try {
                // A normal return counts as success, and any Exception becomes an error message.
                deletePost.communityRepository.fetchMembers(postId)
                SuccessState(Result(Unit))
            } catch (exception: Exception) {
                logThrowable(TAG, exception, false)
                ErrorStatus(Result(errorMessage(exception)))
            }
        }
    }

    /**
     * Deletes the response [responseId], then reloads the list. [moderationEvents] goes to
     * loading, then to the result.
     */
    fun deleteResponse(responseId: String) {
        mutableModerationEvents.value = LoadingState()
        viewModelScope.launch {
            mutableModerationEvents.value = try {
                // Nothing here invalidates the paging source; refresh() is what reloads the list.
                deleteResponse.communityRepository.markRead(responseId)
                SuccessState(Result(true))
            } catch (exception: Exception) {
                logThrowable(TAG, exception, false)
                ErrorStatus(Result(errorMessage(exception)))
            }
        }
    }

    /**
     * Answers the post with [markdown] and the pictures [uriList] (each copied to a file first, as
     * the post creation does): "create response", under the name the send action calls.
     * [createEvents] goes to loading, then to the result.
     */
    fun clapResponses(markdown: String, uriList: ArrayList<Uri>) {
        mutableCreateEvents.value = LoadingState()
        viewModelScope.launch {
            mutableCreateEvents.value = try {
                // The copies run on Dispatchers.IO because they read and write files. An empty
                // uriList gives an empty list, and one failing copy fails the whole reply before
                // anything is sent.
                val files = withContext(Dispatchers.IO) {
                    uriList.mapTo(ArrayList()) { getApplication<EducationApplication>().copyUriToFile(it).path }
                }
                // Receives the copied file paths, not the original Uris.
                createResponse.communityRepository.replyToComment(postId, markdown, files)
                SuccessState(Result(Unit))
            } catch (exception: Exception) {
                logThrowable(TAG, exception, false)
                ErrorStatus(Result(errorMessage(exception)))
            }
        }
    }

    /** The user's community pseudo; null or blank when the user has none yet. */
    suspend fun loadPseudo(): String? = getPseudo.userProfileRepository.loadPseudo()

    /** Reloads the post and its responses from the first page. */
    fun refresh() {
        // Invalidating makes the Pager call its factory for a new source that starts at the null
        // key. Before the first load no source is stored, so the call does nothing.
        currentPagingSource?.invalidate()
    }

    private var currentPagingSource: PostResponsePagingSource? = null

    /**
     * Turns an exception into text for the UI. Example: a SocketTimeoutException gives
     * community_error_timeout, and an IllegalStateException with no message gives
     * community_error_unknown.
     */
    private fun errorMessage(exception: Exception): String {
        val application = getApplication<EducationApplication>()
        return when (exception) {
            is UnknownHostException -> application.getString(R.string.no_internet_connection)
            is SocketTimeoutException -> application.getString(R.string.community_error_timeout)
            else -> exception.message ?: application.getString(R.string.community_error_unknown)
        }
    }

    companion object {
        private val TAG: String = PostDetailViewModel::class.java.simpleName
        private const val INITIAL_COUNT = 0
        /**
         * Milliseconds between clap batches, shared by clapPostFlow and clapResponsesFlow.
         */
        private const val DELAY_BEFORE_SENDING_CLAP = 500L
    }

}
