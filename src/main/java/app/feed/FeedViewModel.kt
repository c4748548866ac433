/*
 * Holds the feed's applied filter tags and exposes a paged stream of feed items built from them.
 * Each page load passes the current tags to the use case. For a non-premium user with an ad key,
 * the first page gets ad items spliced in. Changing the filters invalidates the last paging source
 * so the Pager builds a new one, and every emitted PagingData gets a header carrying a copy of the
 * tags. The paging source, the header collector and the filter methods all share the items list.
 */
package app.feed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingSource
import androidx.paging.PagingSource.LoadParams
import androidx.paging.PagingSource.LoadResult
import androidx.paging.PagingState
import androidx.paging.TerminalSeparatorType
import androidx.paging.cachedIn
import androidx.paging.insertHeaderItem
import app.ads3.AdsKeyBuilder
import app.community.usecase.CommunityTopicUseCase
import app.util2.logThrowable
import base.request.BaseViewModel
import com.garrino.education.community.EducationApplication
import community.model.Tag
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import premium.IsPremium

class FeedViewModel(
    app: EducationApplication,
    val getFeedPage: CommunityTopicUseCase,
    val isUserPremium: IsPremium,
    val filterId: String?,
) : BaseViewModel(app) {

    /**
     * Applied filter tags. They are read on each load and each emission, so a change shows up only
     * after the next load or emission.
     */
    val items = arrayListOf<Tag>()

    private val config = PagingConfig(pageSize = 20)

    /**
     * Builds a fresh FeedPagingSource for each generation, and its init stores it in
     * currentSource, which is what setFilterSelectedList invalidates.
     */
    private val pager = Pager(config = config, pagingSourceFactory = { FeedPagingSource() })

    /**
     * The header step wraps the raw pager flow before caching, so all collectors share one
     * upstream that lives in viewModelScope.
     */
    val pagingData = FeedPageFlow(pager.flow, this).cachedIn(viewModelScope)

    /** The pages FeedFragment shows. */
    val feedLiveData get() = pagingData

    /** The paging source of the pages shown last; invalidated when the filters change. */
    private var currentSource: FeedPagingSource? = null

    /** The ids of the applied filters, handed to the filter screen. */
    val filterSelectedList: ArrayList<String> get() = ArrayList(items.map { it.id })

    /** Applies the filters chosen on the filter screen and reloads the feed with them. */
    fun setFilterSelectedList(filters: ArrayList<Tag>) {
        items.clear()
        items.addAll(filters)
        // Without invalidation, the shown pages would keep the old filters. When no source exists
        // yet, the first load reads the new items anyway.
        currentSource?.invalidate()
    }

    /** Removes the filter [filterId]; true when it was applied. */
    fun removeFilter(filterId: String): Boolean = items.removeAll(FilterIdMatcher(filterId))

    /** The name FeedFragment builds the factory by. */
    typealias Factory = FeedViewModelFactory

    class FeedViewModelFactory(
        private val application: EducationApplication,
    ) : ViewModelProvider.Factory {

        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            val feedPage = CommunityTopicUseCase(application.cacheSource)
            val isPremium = IsPremium(application.userRepository)
            val section = application.sessionManager.getSelectedClass()
            // Throws NullPointerException when the session has no selected class.
            val product = section!!.product
            // This key becomes filterId, which gates ad insertion in load.
            val adKey = AdsKeyBuilder.build(product)
            @Suppress("UNCHECKED_CAST")
            return FeedViewModel(
                app = application,
                getFeedPage = feedPage,
                isUserPremium = isPremium,
                filterId = adKey,
            ) as T
        }
    }

    /**
     * Inner class so that load can read items, filterId and the use cases of the owning view
     * model.
     */
    inner class FeedPagingSource : PagingSource<String, FeedAdapter.FeedItem>() {

        init {
            currentSource = this
        }

        /**
         * Returning null makes a refresh start again from the first page, so ads are inserted
         * anew.
         */
        override fun getRefreshKey(state: PagingState<String, FeedAdapter.FeedItem>): String? = null

        override suspend fun load(params: LoadParams<String>): LoadResult<String, FeedAdapter.FeedItem> {
            return try {
                val response =
                    getFeedPage.uploadAttachments(items, pageCursor = params.key)

                val feed = response.postList
                    .map { FeedAdapter.FeedItem.PostItem(it) }
                    .toCollection(arrayListOf<FeedAdapter.FeedItem>())

                // Only the first page, the one with a null key, gets ads. With 10 posts, ads go in
                // at 1 (11 items), at 5 (12) and at 9 (13). With 3 posts, only the ad at 1 fits.
                // With 1 post, none are added.
                if (params.key == null && filterId != null && !isUserPremium()) {
                    if (feed.size > 1) feed.add(1, FeedAdapter.FeedItem.AdItem(filterId, 86286L))
                    if (feed.size > 5) feed.add(5, FeedAdapter.FeedItem.AdItem(filterId, 96971L))
                    if (feed.size > 9) feed.add(9, FeedAdapter.FeedItem.AdItem(filterId, 96971L))
                }

                // prevKey is null because paging only moves forward, and a null next cursor ends
                // the list.
                LoadResult.Page(
                    data = feed,
                    prevKey = null,
                    nextKey = response.nextPageCursor,
                )
            } catch (t: Throwable) {
                // Timeouts and unknown hosts come back as errors without logging. Other throwables
                // are also logged.
                if (t !is SocketTimeoutException && t !is UnknownHostException) {
                    logThrowable("s", t, false)
                }
                LoadResult.Error(t)
            }
        }
    }

    class FeedPageFlow(
        private val flow: Flow<PagingData<FeedAdapter.FeedItem>>,
        private val viewModel: FeedViewModel,
    ) : Flow<PagingData<FeedAdapter.FeedItem>> {

        override suspend fun collect(collector: FlowCollector<PagingData<FeedAdapter.FeedItem>>) {
            flow.collect(FeedPageFlowCollector(collector, viewModel))
        }

        private class FeedPageFlowCollector(
            private val downstream: FlowCollector<PagingData<FeedAdapter.FeedItem>>,
            private val viewModel: FeedViewModel,
        ) : FlowCollector<PagingData<FeedAdapter.FeedItem>> {

            override suspend fun emit(value: PagingData<FeedAdapter.FeedItem>) {
                // Copies the tags at emission time, so later changes to items do not alter a
                // header that was already emitted.
                val snapshot = ArrayList(viewModel.items)
                // FULLY_COMPLETE waits until the start of the list is reached. Since prevKey is
                // always null, that holds after the first page.
                val withHeader = value.insertHeaderItem(
                    TerminalSeparatorType.FULLY_COMPLETE,
                    FeedAdapter.FeedItem.FilterHeaderItem(snapshot),
                )
                downstream.emit(withHeader)
            }
        }
    }

    companion object {
        const val VERSION: Int = 0
    }
}
