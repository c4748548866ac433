/*
 * Shows a suggestion list for the orientation-intent step of a profile-completion flow. The
 * profile and the current step live in an activity-scoped ProfileCompletionViewModel. This
 * fragment's own OrientationIntentViewModel takes its sector id from that profile, fetches the
 * suggestions, and publishes uiState, which switches between the progress bar, the empty view and
 * the list. Rows are drawn by OrientationIntentSuggestionAdapter with a header holding the current
 * pick. Picking or clearing a row replaces viewModel.profileName and updates the button. The Next
 * button writes the chosen job into the shared profile and starts the upload.
 */
package app.filter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.binding.ListWithButtonBinding
import app.onboarding.profile.ProfileCompletionViewModel
import app.scholarship.ProfileName
import app.scholarship.ProfileStep
import app.scholarship.profileName
import app.ui4.applicationOf
import app.ui4.replaceFragmentWithAnimation
import app.ui4.setStatusBarColor
import app.ui4.showSnackbar
import base.request.ErrorStatus
import base.request.SuccessState
import base.request.LoadingState
import com.garrino.education.community.R

class OrientationIntentSearchFragment : Fragment() {

    companion object {
        val TAG = OrientationIntentSearchFragment::class.java.simpleName
    }

    /**
     * This view model is scoped to the activity, so every fragment of the flow reads and writes
     * the same profile through it.
     */
    private val parentViewModel by activityViewModels<ProfileCompletionViewModel> {
        ProfileCompletionViewModel.SearchViewModelFactory(applicationOf)
    }

    /**
     * It is scoped to this fragment. The sector id is read once, when the factory first builds the
     * view model, so a later change to the profile does not reach it.
     */
    private val viewModel by viewModels<OrientationIntentViewModel>(ownerProducer = {
        this
    }, factoryProducer = {
        OrientationIntentViewModel.OrientationIntentViewModelFactory(
            applicationOf,
            sectorId = parentViewModel.profile?.statusRelatedProfileInfo?.sectorInfo?.id
        )
    })

    /**
     * This is lazy because requireContext works only once the fragment is attached.
     */
    private val adapter by lazy {
        OrientationIntentSuggestionAdapter(
            context = requireContext(),
            onSearchClick = ::onSearchClick,
            onSuggestionClick = ::onSuggestionClick,
            onClearSelectedItemClick = ::onClearSelectedItemClick
        )
    }

    /**
     * The binding is cleared in onDestroyView so the fragment does not hold a view that has been
     * destroyed, which is why later uses go through ?.
     */
    private var binding: ListWithButtonBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        val parent = inflater.inflate(
            R.layout.popup_job_diploma_search, container, false
        )
        binding = ListWithButtonBinding.bind(parent)

        (activity as? AppCompatActivity)?.let {
            it.setStatusBarColor(ContextCompat.getColor(requireContext(), R.color.application_background), true)
            it.setSupportActionBar(binding!!.toolbar)
            it.supportActionBar?.setDisplayHomeAsUpEnabled(true)
            it.supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_arrow_back_dark_24dp)
            it.supportActionBar?.title = ""
        }

        binding?.recyclerView?.adapter = adapter

        // The profile is copied in only on first creation. After recreation the view model still
        // holds what the user picked, and copying the profile again would overwrite that.
        if (savedInstanceState == null) {
            viewModel.profileName = parentViewModel.profile?.statusRelatedProfileInfo?.profileName ?: ProfileName(null, null)
        }

        binding?.button?.setOnClickListener {
            onNextClick()
        }
        // The button starts in the state that matches the initial or restored pick.
        updateButtonState()
        return binding?.rootLayout
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // This runs every time the fragment comes back to the front, for example after returning
        // from the search screen, so the shared step points here again.
        parentViewModel.step = ProfileStep.ORIENTATION_INTENT
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The observer is tied to viewLifecycleOwner, so it is removed together with the view.
        viewModel.uiState.observe(viewLifecycleOwner) {
            when (it) {
                is ErrorStatus -> {
                    binding?.progressBar?.visibility = View.GONE
                    binding?.emptyView?.showWithRetry {
                        // The retry button fetches the sectors again, which sends the state back
                        // to loading.
                        viewModel.fetchSectors()
                    }
                    // A snackbar appears only when getContentIfNotHandled returns a message.
                    it.error.getContentIfNotHandled()?.let { msg ->
                        activity?.showSnackbar(msg)
                    }
                }
                is LoadingState -> {
                    binding?.progressBar?.visibility = View.VISIBLE
                    binding?.recyclerView?.visibility = View.GONE
                    binding?.emptyView?.hide()
                }
                is SuccessState -> {
                    binding?.progressBar?.visibility = View.GONE
                    binding?.recyclerView?.visibility = View.VISIBLE
                    showSuggestions(it.suggestions)
                }
            }
        }
        // A fetch runs on first creation, or after recreation if there is no state yet or the last
        // attempt failed. A stored success is delivered again by the observer without a new fetch.
        if (savedInstanceState == null || viewModel.uiState.value == null || viewModel.uiState.value is ErrorStatus) {
            viewModel.fetchSectors()
        }
    }

    private fun showSuggestions(recommendations: List<String>) {
        val data: MutableList<OrientationIntentSuggestionAdapter.Item> = ArrayList()
        // A blank or null pick falls back to the default. For example, a pick of "" gives
        // defaultName, and a pick of "Nurse" gives "Nurse".
        val selected = viewModel.profileName.selectedName.let {
            if (it.isNullOrBlank()) {
                null
            } else {
                it
            }
        } ?: viewModel.profileName.defaultName

        // The header row always comes first and holds the chosen name, which can be null if both
        // names are null.
        data.add(OrientationIntentSuggestionAdapter.Item.Header(selected))
        recommendations.forEach {
            data.add(
                OrientationIntentSuggestionAdapter.Item.Suggestion(
                    text = it,
                    isSelected = selected == it
                )
            )
        }
        adapter.submitList(data)
    }

    private fun onSearchClick() {
        // The search opens in the host's step container, so that a pick moves the host's flow on.
        parentFragment?.replaceFragmentWithAnimation(FilterFragment(), FilterFragment.TAG)
    }

    private fun onSuggestionClick(suggestion: String) {
        // The default name is kept and only the pick is replaced.
        viewModel.profileName = ProfileName(viewModel.profileName.defaultName, suggestion)
        updateButtonState()
    }

    private fun onClearSelectedItemClick() {
        // Clearing leaves the default name in place, so the header falls back to it the next time
        // the list is built.
        viewModel.profileName = ProfileName(viewModel.profileName.defaultName, null)
        updateButtonState()
    }

    private fun updateButtonState() {
        // The button's enabled state follows profileName.isValid after every change to the pick.
        binding?.button?.isEnabled = viewModel.profileName.isValid
    }
    private fun onNextClick() {
        // The pick (or its clearing) goes into the profile that is uploaded.
        parentViewModel.profile?.statusRelatedProfileInfo?.orientationIntent?.job = viewModel.profileName.job
        // The upload runs even when the profile is null, in which case the assignment above is
        // skipped.
        parentViewModel.uploadProfile()
    }
}
