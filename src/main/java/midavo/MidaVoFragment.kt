/*
 * Shows a paged list of responses with pull-to-refresh, a load-state footer, a retry view on
 * failure and a placeholder scroll view when the list is empty. The view model's pagerFlow feeds
 * the adapter, and the adapter's loadStateFlow drives the refresh spinner, error handling and
 * which views are visible. The floating action button expands two text actions that start post
 * creation for a resource or a question. If the user is not logged in, a login dialog is shown
 * first, and its onResult callback launches creation for the post type encoded in the request
 * code. A creation that returns RESULT_OK refreshes the list.
 */
package midavo
import com.garrino.education.community.R

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.drawable.AnimatedVectorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import app.auth.dialog.LoginDialogFragment
import app.binding.ListWithActionsBinding
import app.community.editor.EditorLoadStateAdapter
import app.ui4.applicationOf
import app.ui4.showSnackbar
import com.garrino.api.auth.model.KeycloakToken
import com.garrino.education.community.community.creation.PostCreationActivity
import community.model.PostType
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch

class MidaVoFragment : Fragment(), LoginDialogFragment.ResultListener  {

    /**
     * Starts false for each fragment instance and is flipped only by toggleExpandedState.
     */
    private var isExpanded = false
    /**
     * Set in onCreateView and cleared in onDestroyView, so it is null outside the view lifecycle;
     * every use goes through safe calls for that reason.
     */
    private var binding: ListWithActionsBinding? = null

    private val viewModel: MidaVoViewModel by viewModels {
        MidaVoViewModel.Factory(applicationOf)
    }
    /**
     * Lazy because requireContext() only works once the fragment is attached. The adapter lives on
     * the fragment, so it outlives each view.
     */
    private val adapter: MidaVoAdapter by lazy {
        MidaVoAdapter(
            requireContext(),
            // A tap on a response opens its post, scrolled to the response.
            OpenPostDetailFunction(3, this, MidaVoFragment::class.java, "onResponseClick",
                "onResponseClick(Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;)V", 0)::invoke
        )
    }

    /**
     * Registered as a property initializer because registerForActivityResult must be called before
     * the fragment is created. The launch callback is empty, so the result is handled in
     * parseResult.
     */
    private val launcher: ActivityResultLauncher<PostType> = registerForActivityResult(
        object : ActivityResultContract<PostType, Unit>() {
            override fun createIntent(context: Context, input: PostType): Intent =
                PostCreationActivity.IntentBuilder.createIntent(context, input)

            override fun parseResult(resultCode: Int, intent: Intent?) {
                // Any other result code, such as a cancel, leaves the list unchanged.
                if (resultCode == Activity.RESULT_OK) {
                    responsesAdapter.refresh()
                }
            }
        }
    ) { }

    /**
     * El DialogFragment de Inicio de Sesión nos va a indicar si se ha iniciado exitosamente
     * sesión.
     */
    override fun onResult(requestCode: Int, keycloakToken: KeycloakToken) {
        // Maps the login request code back to a post type, matching the codes chosen in
        // launchCreation; any other code is ignored.
        when (requestCode) {
            3688 -> {
                launcher.launch(PostType.QUESTION)
            }
            3689 -> {
                launcher.launch(PostType.RESOURCE)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_responses, container, false)
        binding = ListWithActionsBinding.bind(view)
        (activity as? AppCompatActivity)?.apply {
            setSupportActionBar(binding!!.toolbar)
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
            supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_arrow_left)
        }
        // The footer shows the append load state below the list items.
        binding?.recyclerView?.adapter = responsesAdapter.withLoadStateFooter(EditorLoadStateAdapter(requireContext()))
        binding?.refreshLayout?.setOnRefreshListener {
            responsesAdapter.refresh()
        }

        binding?.actionFab?.setOnClickListener {
            toggleExpandedState()
        }

        binding?.titleText?.setOnClickListener {
            launchCreation(PostType.RESOURCE)
        }

        binding?.subtitleText?.setOnClickListener {
            launchCreation(PostType.QUESTION)
        }
        binding?.button?.setOnClickListener {
            PremiumSocialDialogFragment().show(requireActivity().supportFragmentManager, PremiumSocialDialogFragment.TAG)

        }
        return binding?.rootLayout
    }

    override fun onDestroyView() {
        // Called before the binding is dropped, while the view still exists.
        responsesAdapter.cancelRequests()
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(viewModel) {
            init(Unit)
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // collectLatest cancels a pending submitData when a newer PagingData arrives.
            viewModel.pagerFlow.collectLatest {
                responsesAdapter.submitData(it)
                binding?.refreshLayout?.isRefreshing = false
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            responsesAdapter.loadStateFlow.collectLatest {
                // Hidden on every emission and shown again only when a refresh fails with no items
                // loaded.
                binding?.emptyView?.hide()
                binding?.refreshLayout?.isRefreshing = it.refresh is LoadState.Loading
                // Show error
                if (it.refresh is LoadState.Error) {
                    // For example, a failed refresh with 0 items shows the retry view, while a
                    // failed refresh with 20 items keeps the list and shows a snackbar.
                    if (responsesAdapter.itemCount < 1) {
                        binding?.emptyView?.showWithRetry {
                            responsesAdapter.refresh()
                        }
                    } else {
                        activity?.showSnackbar(getString(R.string.error))
                    }
                }
                // True only for a finished, error-free load that reached the end with no items, so
                // an empty result shows the placeholder and an error does not.
                if (it.source.refresh is LoadState.NotLoading && it.append.endOfPaginationReached && responsesAdapter.itemCount < 1 ) {
                    binding?.scrollView?.isVisible = true
                } else {
                    binding?.scrollView?.isVisible = false
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // The comparator lets an emission through only when prepend.endOfPaginationReached
            // changes, plus the first emission; each one scrolls the list to the top.
            responsesAdapter.loadStateFlow.distinctUntilChanged { old, new ->
                old.prepend.endOfPaginationReached == new.prepend.endOfPaginationReached
            }.collect {
                binding?.recyclerView?.scrollToPosition(0)
            }
        }

    }

    private fun onResponseClick(postId: String, responseId: String, title: String) {
    }

    val responsesAdapter: MidaVoAdapter
        get() = adapter

    /**
     * Swaps the FAB icon between animated close and add, then starts the animation when the
     * drawable is an AnimatedVectorDrawable. It also shows or hides the two creation actions.
     */
    fun toggleExpandedState() {
        isExpanded = !isExpanded
        if(isExpanded) {
            // When the fragment is detached and context is null, the icon swap is skipped but the
            // text visibility still changes.
            context?.let {
                binding?.actionFab?.setImageDrawable(ContextCompat.getDrawable(it, R.drawable.ic_animated_close))
                if(binding?.actionFab?.drawable is AnimatedVectorDrawable)
                    (binding?.actionFab?.drawable as AnimatedVectorDrawable)?.start()


            }
            binding?.titleText?.isVisible = true
            binding?.subtitleText?.isVisible = true
        } else{
            context?.let {
                binding?.actionFab?.setImageDrawable(ContextCompat.getDrawable(it, R.drawable.ic_animated_add))
                if(binding?.actionFab?.drawable is AnimatedVectorDrawable)
                    (binding?.actionFab?.drawable as AnimatedVectorDrawable)?.start()

            }
            binding?.titleText?.isVisible = false
            binding?.subtitleText?.isVisible = false
        }
    }

    /**
     * Nos abre la actividad de crear publicación.
     */
    fun launchCreation(postType: PostType) {
        // A logged-in user goes straight to the creation screen.
        if (applicationOf.userRepository.isLoggedIn()) {
            launcher.launch(postType)
        } else {
            // The request code tells onResult which post type to create after login
            LoginDialogFragment.newInstance(
                if (postType == PostType.RESOURCE) 3689 else 3688,
                getString(R.string.login_dialog_message_join),
                true
            )
                .show(childFragmentManager, LoginDialogFragment.TAG)
        }
    }


    companion object {
        /**
         * Simple class name, usable as a fragment transaction tag.
         */
        val TAG: String = MidaVoFragment::class.java.simpleName
    }

}
