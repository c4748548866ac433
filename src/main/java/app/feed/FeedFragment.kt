/*
 * Shows a paged feed of community posts with a filter header, pull-to-refresh and a floating
 * button that expands into two post-creation actions. The view model supplies paging data, which
 * goes into a lazily created adapter. The adapter's load states drive the refresh spinner, an
 * empty-state retry view or a snackbar. Three activity-result launchers link to the filter,
 * post-detail and post-creation screens. Their results replace the filters, patch one row in place
 * or reload the list. Post creation needs a logged-in user, so otherwise a login dialog runs first
 * and onResult resumes creation from its request code.
 */
package app.feed
import com.garrino.education.community.R

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.drawable.AnimatedVectorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContract
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.analytics.enrich.Analytics as Analytics2
import app.analytics.enrich.ScreenEvent
import app.auth.dialog.LoginDialogFragment
import app.binding.HomeScreenBinding
import app.community.editor.EditorLoadStateAdapter
import app.search.ui.SearchOpenClickListener
import app.ui4.CircularRevealHelper
import app.ui4.applicationOf
import app.ui4.setStatusBarColor
import app.ui4.showSnackbar
import com.garrino.api.auth.model.KeycloakToken
import com.garrino.education.community.community.creation.PostCreationActivity
import com.garrino.education.community.community.detail.PostDetailActivity
import com.garrino.education.community.community.feed.filter.FilterFeedActivity
import community.model.PostType
import community.model.Tag
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class FeedFragment : Fragment(), LoginDialogFragment.ResultListener {

    /**
     * Non-null only between onCreateView and onDestroyView, so every listener and collector
     * reaches views through safe calls and does nothing once the view is gone.
     */
    private var binding: HomeScreenBinding? = null

    private val viewModel: FeedViewModel by viewModels { FeedViewModel.Factory(applicationOf) }
    /**
     * Lazy because requireContext() only works once the fragment is attached. The adapter is built
     * on first use and then kept for the fragment's lifetime, across view recreations.
     */
    private val adapterLazy = lazy {
        FeedAdapter(
            requireContext(),
            ::onPostClick,
            ::onEraseFilterClick,
            ::onEraseAllFiltersClick,
            { createPost(PostType.QUESTION) },
            ::updateFilterCount
        )
    }
    private val adapter: FeedAdapter by adapterLazy
    private var isExpanded = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Tracks the screen only on a fresh creation, not when the fragment is recreated from
        // saved state.
        if (savedInstanceState == null) {
            ScreenEvent()
                .apply { screenName = "Screen academy" }
                .let(Analytics2::track)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = HomeScreenBinding.inflate(inflater, container, false)

        // Both centres default to -1f when no reveal bundle was passed.
        CircularRevealHelper().apply {
            centerX = -1f
            centerY = -1f
            arguments?.getBundle("reveal-circle-extra")?.let {
                centerX = it.getFloat("source_x")
                centerY = it.getFloat("source_y")
                // The bundle is removed after it is read, so a later view recreation falls back to
                // the -1f defaults instead of reusing the same source point.
                requireArguments().remove("reveal-circle-extra")
            }
            startReveal(binding!!.root)
        }

        activity?.setStatusBarColor(
            ContextCompat.getColor(requireContext(), R.color.dai_60blue), true
        )

        // Liste des posts:
        binding?.recyclerView?.adapter =
            adapter.withLoadStateFooter(EditorLoadStateAdapter(requireContext()))

        // Assumes the recycler view already has a LinearLayoutManager from its layout, since the
        // one needed for the position check below is taken from it and not created here.
        val layoutManager = binding?.recyclerView?.layoutManager as LinearLayoutManager
        binding?.recyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                binding?.header?.layout?.let {
                    // Hide the header while scrolling down past the first item
                    val hidden = dy >= 0 &&
                        layoutManager.findFirstCompletelyVisibleItemPosition() != 0
                    it.visibility = when (hidden) {
                        true -> View.GONE
                        else -> View.VISIBLE
                    }
                }
            }
        })

        // Header handle:
        binding?.header?.layout?.setOnClickListener {
            // Sends the currently applied filter ids; the chosen tags come back through
            // filterLauncher's callback.
            filterLauncher.launch(viewModel.filterSelectedList)
        }

        // Reloads the paging source; the spinner is then cleared by the load-state collector once
        // refresh stops loading.
        binding?.swipeRefreshLayout?.setOnRefreshListener {
            adapter.refresh()
        }

        binding?.fab?.setOnClickListener { toggleExpanded() }
        binding?.titleView?.setOnClickListener { createPost(PostType.RESOURCE) }
        binding?.subtitleView?.setOnClickListener { createPost(PostType.QUESTION) }
        // The search bar opens the search of lessons, quizzes and papers in place of the tab.
        binding?.headerBinding?.layout?.setOnClickListener(SearchOpenClickListener(requireContext(), this))

        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewLifecycleOwner.lifecycleScope.launch {
            // collectLatest cancels the previous submitData when the view model emits new paging
            // data, so only the newest feed is shown.
            viewModel.feedLiveData.collectLatest { pagingData ->
                adapter.submitData(pagingData)
                binding?.swipeRefreshLayout?.isRefreshing = false
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            adapter.loadStateFlow.collectLatest {
                // The empty view is hidden on every load-state change and shown again only for a
                // failed refresh on an empty list.
                binding?.emptyDataView?.hide()
                binding?.swipeRefreshLayout?.isRefreshing = (it.refresh is LoadState.Loading)

                if (it.refresh is LoadState.Error) {
                    // With nothing on screen the error gets a full retry view; with items already
                    // shown they are kept and only a snackbar is shown.
                    if (adapter.itemCount < 1) {
                        binding?.emptyDataView?.showWithRetry { adapter.refresh() }
                    } else {
                        activity?.showSnackbar(getString(R.string.error_data_load_failed))
                    }
                }
            }
        }
    }

    override fun onDestroyView() {
        // Image requests are cancelled before the binding is cleared because the adapter outlives
        // the view.
        adapter.cancelImageRequests()
        binding = null
        super.onDestroyView()
    }

    private fun toggleExpanded() {
        isExpanded = !isExpanded

        if (isExpanded) {
            context?.let {
                binding?.fab?.setImageDrawable(ContextCompat.getDrawable(it, R.drawable.close_icon))
                (binding?.fab?.drawable as? AnimatedVectorDrawable)?.start()
            }
            // Expanded state shows the two creation actions, which create a resource and a
            // question respectively.
            binding?.titleView?.visibility = View.VISIBLE
            binding?.subtitleView?.visibility = View.VISIBLE
        } else {
            context?.let {
                binding?.fab?.setImageDrawable(ContextCompat.getDrawable(it, R.drawable.plus_icon))
                (binding?.fab?.drawable as? AnimatedVectorDrawable)?.start()
            }
            binding?.titleView?.visibility = View.GONE
            binding?.subtitleView?.visibility = View.GONE
        }
    }

    // Post creation.
    fun createPost(postType: PostType) {
        val user = applicationOf.userRepository
        // Logged-in users go straight to the creation screen. Otherwise, RESOURCE is sent to the
        // login dialog as 3689 and any other type as 3688, which onResult later turns into
        // RESOURCE or QUESTION creation.
        when (user.isLoggedIn()) {
            true -> postCreationLauncher.launch(postType)
            else -> LoginDialogFragment
                .newInstance(
                    requestCode = if (postType == PostType.RESOURCE) 3689 else 3688,
                    titleResId = getString(R.string.getting_keyword_start_dialog_message),
                    useAcademyClient = true
                )
                .show(childFragmentManager, LoginDialogFragment.TAG)
        }
    }

    /** The feed's view model, under the name the shared click listeners read. */
    val feedViewModel: FeedViewModel get() = viewModel

    /** Opens the filter screen with the applied filters, as a tap on the header does. */
    fun showFilters() = filterLauncher.launch(viewModel.filterSelectedList)

    /** Drops every applied filter and reloads the feed. */
    fun clearFilters() = viewModel.setFilterSelectedList(arrayListOf())

    /** Starts the creation of a post of [postType] (login first when needed). */
    fun setPostType(postType: PostType) = createPost(postType)

    private fun updateFilterCount(count: Int) {
        binding?.header?.run {
            // With 0 filters the default label is shown and the badge hidden. With, say, 3, the
            // label takes the add-on text and the badge reads "3" on the highlighted background.
            if (count == 0) {
                filterTextView.setText(R.string.filters_button_default)
                count1.visibility = View.GONE
                layout.background = ContextCompat
                    .getDrawable(requireContext(), R.drawable.rounded_corner_corner)
            } else {
                filterTextView.text = getString(R.string.filters_button_addon, "")
                count1.text = count.toString()
                count1.visibility = View.VISIBLE
                layout.background = ContextCompat
                    .getDrawable(requireContext(), R.drawable.new_header_banner_shape)
            }
        }
    }

    /**
     * The source travels with the post id, and the contract keeps the id so parseResult can find
     * the row again.
     */
    private fun onPostClick(postId: String, source: String) = postDetailLauncher.launch(Pair(postId, source))
    /**
     * The result of the view model's removeFilter is passed straight to the adapter's removeItem.
     */
    private fun onEraseFilterClick(filter: String) = adapter.removeItem(viewModel.removeFilter(filter))
    private fun onEraseAllFiltersClick() = clearFilters()

    //region:: Drop-down LoginDialog result dispatcher:
    override fun onResult(requestCode: Int, token: KeycloakToken) {
        // Any other request code is ignored.
        when (requestCode) {
            // 3688 and 3689 are the request codes createPost passes to the login dialog, so a login
            // started there resumes with question or resource creation.
            3688 -> {
                postCreationLauncher.launch(PostType.QUESTION)
            }

            3689 -> {
                postCreationLauncher.launch(PostType.RESOURCE)
            }
        }
    }
    //endregion

    //region:: Filters activity:
    val filterLauncher = registerForActivityResult(FilterResultContract()) { result ->
        result?.let { viewModel.setFilterSelectedList(it) }
    }

    /**
     * Carries the selected filter ids to the filter screen as an extra and reads the chosen tags
     * back. filterLauncher is registered as a field initializer, so registration happens while the
     * fragment is being constructed, before it is created.
     */
    private class FilterResultContract : ActivityResultContract<ArrayList<String>, ArrayList<Tag>?>() {
        override fun createIntent(context: Context, input: ArrayList<String>) = Intent(
            context, FilterFeedActivity::class.java
        ).apply {
            putExtra("SELECTED_FILTER_ID_LIST", input)
        }

        @Suppress("UNCHECKED_CAST")
        override fun parseResult(resultCode: Int, intent: Intent?): ArrayList<Tag>? {
            // A result other than RESULT_OK, or an extra that is missing or not an ArrayList,
            // yields null, and the launcher callback then leaves the filters unchanged.
            return when (resultCode == Activity.RESULT_OK) {
                true -> intent?.getSerializableExtra("RESULT_FILTER_LIST") as? ArrayList<Tag>
                else -> null
            }
        }
    }
    //endregion

    //region:: Post details:
    private val postDetailLauncher = registerForActivityResult(object : ActivityResultContract<Pair<String, String?>, Unit>() {
        // Set each time an intent is created and read back in parseResult. Because one contract
        // instance serves every launch, it always refers to the most recently opened post.
        private var postId: String? = null

        override fun createIntent(context: Context, input: Pair<String, String?>) = input
            .let {
                postId = it.first
                PostDetailActivity.createIntent(context, it.first, it.second, null)
            }

        // All work is done here rather than in the empty launcher callback. Only RESULT_OK changes
        // anything.
        override fun parseResult(resultCode: Int, intent: Intent?) {
            when (resultCode) {
                Activity.RESULT_OK -> {
                    // The post is located in the adapter's current snapshot by id. If it is no
                    // longer loaded, the index is -1 and the result is ignored.
                    val items = adapter.snapshot()
                    val index = items
                        .indexOfFirst { it is FeedAdapter.FeedItem.PostItem && it.post.id == postId }

                    if (index >= 0) {
                        when (intent?.getBooleanExtra("RESULT_POST_DELETED", false) == true) {
                            // A deleted post triggers a full reload instead of a row patch.
                            true -> adapter.refresh()

                            else -> {
                                val post = items.getOrNull(index)
                                    ?.let { it as? FeedAdapter.FeedItem.PostItem }?.post

                                if (post != null) {
                                    // -1 marks an absent extra, so takeIf keeps real counts
                                    // including 0. For example, clap extra 5 with no response
                                    // extra sets clapCount to 5 and leaves responseCount as it
                                    // was.
                                    intent?.getIntExtra("RESULT_POST_CLAP_COUNT", -1)
                                        ?.takeIf { it > -1 }
                                        ?.let { post.clapCount = it }

                                    intent?.getIntExtra("RESULT_POST_RESPONSE_COUNT", -1)
                                        ?.takeIf { it > -1 }
                                        ?.let { post.responseCount = it }

                                    // The post object is changed in place, so the row must be
                                    // rebound to show the new counts.
                                    adapter.notifyItemChanged(index)
                                }
                            }
                        }
                    }
                }
            }
        }
    }) { }
    //endregion

    //region :: Create post:
    private val postCreationLauncher = registerForActivityResult(object : ActivityResultContract<PostType, Unit>() {
        // Builds the creation intent for the requested post type.
        override fun createIntent(context: Context, input: PostType) = when {
            else -> PostCreationActivity.IntentBuilder.createIntent(context, input)
        }

        override fun parseResult(resultCode: Int, intent: Intent?) {
            when (resultCode) {
                // A successful creation reloads the feed so the new post appears; cancellation
                // leaves the list untouched.
                Activity.RESULT_OK -> adapter.refresh()
            }
        }
    }) { }
    //endregion

    companion object {
        private val TAG = FeedFragment::class.java.simpleName
    }
}
