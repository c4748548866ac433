/*
 * Shows a paged list of posts with pull-to-refresh, a load-state footer, an empty-state layout and
 * a floating button that expands into question and resource shortcuts. The view model's paging
 * flow feeds the adapter. The adapter's load-state flow then drives the refresh spinner, the retry
 * view, an error snackbar and the empty layout. Opening and creating posts both use
 * activity-result launchers: a detail result patches the opened item's counts in place, while a
 * creation result reloads the list. Creating a post requires login; without it a login dialog
 * carries a request code that onResult maps back to the post type.
 */
package app.community.ui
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
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat.getDrawable
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import app.auth.dialog.LoginDialogFragment
import app.binding.RefreshableListBinding
import app.community.editor.EditorLoadStateAdapter
import community.model.PostType
import app.ui4.applicationOf
import app.ui4.showSnackbar
import com.garrino.api.auth.model.KeycloakToken
import com.garrino.education.community.community.creation.PostCreationActivity
import com.garrino.education.community.community.detail.PostDetailActivity
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch

class MyPostsFragment : Fragment(), LoginDialogFragment.ResultListener {

    /**
     * Built through its Factory with the application object and scoped to this fragment.
     */
    private val viewModel: MyPostsViewModel by viewModels{
        MyPostsViewModel.Factory(applicationOf)
    }

    /**
     * Set only between onCreateView and onDestroyView; uses go through safe calls, so callbacks
     * arriving after the view is gone change nothing.
     */
    private var binding: RefreshableListBinding? = null

    private var isFabMenuOpen = false

    /**
     * Lazy because requireContext() throws before the fragment is attached; the adapter lives with
     * the fragment, so a recreated view reuses it.
     */
    private val postsAdapter by lazy { PostAdapter(requireContext(), ::onPostClick) }

    /**
     * The intent for a post carries no way back to the item, so lastPostId keeps the id of the
     * last post opened for parseResult to look up.
     */
    private val postDetailLauncher = registerForActivityResult(object: ActivityResultContract<Pair<String, String>, Unit>(){
        var lastPostId: String? = null
        override fun createIntent(context: Context, input: Pair<String, String>): Intent {
            lastPostId = input.first
            return PostDetailActivity.createIntent(context,
                postId = input.first,
                authorUserName = input.second,
                responseId = null
            )
        }

        // On RESULT_OK, each count extra is copied only if present: -1 is the default for a
        // missing extra, so a returned clap count of 0 is applied but an absent one leaves the old
        // value. The item is changed in place, then its row is redrawn.
        override fun parseResult(resultCode: Int, intent: Intent?) {
            if(resultCode == Activity.RESULT_OK) {
                val items = postsAdapter.snapshot()
                val position = items
                    .indexOfFirst { it != null && it.id == lastPostId }
                // indexOfFirst gives -1 when the post is no longer among the loaded items, for
                // example after a refresh, and then nothing is updated.
                if(position >= 0) {
                    val post = items.getOrNull(position)
                    post?.let { post->
                        intent?.getIntExtra("RESULT_POST_CLAP_COUNT", -1)
                            ?.takeIf { it > -1 }?.let { post.clapCount = it }
                        intent?.getIntExtra("RESULT_POST_RESPONSE_COUNT", -1)
                            ?.takeIf { it > -1 }?.let { post.responseCount = it }
                        postsAdapter.notifyItemChanged(position)
                    }
                }
            }
        }

    }){ }

    private val postCreationLauncher = registerForActivityResult(
        object : ActivityResultContract<PostType, Unit>() {
            override fun createIntent(context: Context, input: PostType): Intent =
                PostCreationActivity.IntentBuilder.createIntent(context, input)

            override fun parseResult(resultCode: Int, intent: Intent?) {
                if (resultCode == Activity.RESULT_OK) {
                    // A new post is not inserted locally; the whole list is reloaded instead.
                    postsAdapter.refresh()
                }
            }
        }) { }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        inflater.inflate(R.layout.fragment_my_post, container, false).also {
            binding = RefreshableListBinding.bind(it)
            (activity as? AppCompatActivity)?.apply {
                // binding was assigned just above, so the !! holds here. The toolbar becomes the
                // action bar with an up arrow only when the host is an AppCompatActivity.
                setSupportActionBar(binding!!.toolbar)
                supportActionBar?.setDisplayHomeAsUpEnabled(true)
                supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_arrow_back_black_24px)
            }
            // The footer shows loading and error states for appended pages below the posts.
            binding?.recyclerView?.adapter =
                postsAdapter.withLoadStateFooter(EditorLoadStateAdapter(requireContext()))
            binding?.refreshLayout?.setOnRefreshListener {
                postsAdapter.refresh()
            }

            binding?.actionFab?.setOnClickListener { toggleFabMenu() }
            // The two shortcuts revealed by the floating button and the two empty-state buttons
            // request the same two post types.
            binding?.firstButton?.setOnClickListener { requestPostCreation(PostType.QUESTION) }
            binding?.secondButton?.setOnClickListener { requestPostCreation(PostType.RESOURCE) }
            binding?.emptyQuestionButton?.setOnClickListener { requestPostCreation(PostType.QUESTION) }
            binding?.emptyResourceButton?.setOnClickListener { requestPostCreation(PostType.RESOURCE) }
        }
        return binding?.root
    }

    override fun onDestroyView() {
        // The binding is dropped before super so no view of the destroyed layout stays referenced
        // by the fragment.
        postsAdapter.cancelRequests()
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel.loadProfile()
        viewLifecycleOwner.lifecycleScope.launch {
            // collectLatest abandons an unfinished submitData when newer paging data arrives; the
            // spinner is cleared after each submission.
            viewModel.postsState.collectLatest {
                postsAdapter.submitData(it)
                binding?.refreshLayout?.isRefreshing = false
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            postsAdapter.loadStateFlow.collectLatest {
                // Each load-state change first hides the retry view. A refresh error shows the
                // retry view only when the list is empty; with items already loaded it shows a
                // snackbar and keeps the list.
                binding?.emptyView?.hide()
                binding?.refreshLayout?.isRefreshing = it.refresh is LoadState.Loading
                if (it.refresh is LoadState.Error) {
                    if (postsAdapter.itemCount < 1)
                        binding?.emptyView?.showWithRetry { postsAdapter.refresh() }
                    else
                        activity?.showSnackbar(getString(R.string.error_message))
                }
                // The empty-state layout is shown once loading finished without any post
                binding?.scrollView?.visibility =
                    if (it.source.refresh is LoadState.NotLoading && it.append.endOfPaginationReached && postsAdapter.itemCount < 1) View.VISIBLE else View.GONE
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // With this comparator a state passes only when prepend.endOfPaginationReached differs
            // from the last one passed. After the filter, the list jumps to the top once such a
            // change has settled, not on every load-state update.
            postsAdapter.loadStateFlow.distinctUntilChanged{ old, new -> old.prepend.endOfPaginationReached == new.prepend.endOfPaginationReached }
                .filter { it.refresh is LoadState.NotLoading }
                .collect { binding?.recyclerView?.scrollToPosition(0)
            }
        }
    }

    private fun onPostClick(postId: String, authorUserName: String) {
        postDetailLauncher.launch(Pair(postId, authorUserName))
    }

    /**
     * Setting the drawable anew each time lets the animation play from its start. Without a
     * context the animation is skipped, but the buttons and the flag still change, so the menu
     * state stays consistent.
     */
    fun toggleFabMenu() {
        if (isFabMenuOpen) {
            context?.let {
                binding?.actionFab?.setImageDrawable(getDrawable(it, R.drawable.fab_add_show_animation))
                (binding?.actionFab?.drawable as? AnimatedVectorDrawable)?.start()
            }

            binding?.firstButton?.visibility = View.GONE
            binding?.secondButton?.visibility = View.GONE
        } else {
            context?.let {
                binding?.actionFab?.setImageDrawable(getDrawable(it, R.drawable.fab_add_hide_animation))
                (binding?.actionFab?.drawable as? AnimatedVectorDrawable)?.start()
            }

            binding?.firstButton?.visibility = View.VISIBLE
            binding?.secondButton?.visibility = View.VISIBLE

        }
        isFabMenuOpen = !isFabMenuOpen
    }

    fun requestPostCreation(type: PostType) {
        val userRepository = applicationOf.userRepository
        // When not logged in, the dialog is shown in the child fragment manager with a request
        // code for the type, so onResult can start the matching creation after login.
        if (userRepository.isLoggedIn()) {
             postCreationLauncher.launch(type)
        } else {
            LoginDialogFragment.newInstance(
                requestCode = if (type == PostType.RESOURCE) REQUEST_NEW_RESOURCE else REQUEST_NEW_QUESTION,
                titleResId = getString(R.string.require_login),
                useAcademyClient = true
            ).show(childFragmentManager, LoginDialogFragment.TAG)
        }
    }

    override fun onResult(requestCode: Int, keycloakToken: KeycloakToken) {
        // Request codes other than the two in the companion are ignored.
        when (requestCode) {
            REQUEST_NEW_QUESTION -> postCreationLauncher.launch(PostType.QUESTION)
            REQUEST_NEW_RESOURCE -> postCreationLauncher.launch(PostType.RESOURCE)
        }
    }

    /** The list's adapter, under the name the refresh listener uses. */
    val postsPresenter: PostAdapter get() = postsAdapter

    /** The launcher that opens a post (id, title), under the name the click callback uses. */
    val filterLauncher get() = postDetailLauncher

    companion object {
        val TAG: String = MyPostsFragment::class.java.simpleName

        // Request codes given to the login dialog and handed back in onResult
        private const val REQUEST_NEW_QUESTION = 3688
        private const val REQUEST_NEW_RESOURCE = 3689
    }

}
