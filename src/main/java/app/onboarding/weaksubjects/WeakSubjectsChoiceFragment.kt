/*
 * Shows a screen where the user picks weak subjects from a list loaded by the view model, with
 * each subject drawn as a tappable chip in a flexbox. The view model's subjects LiveData drives
 * the screen through SubjectsStateObserver: a loading state shows a spinner, an error offers a
 * retry, and a success rebuilds the chips. Each chip's WeakSubjectClickListener edits the view
 * model's shared selectedSubjectIds list and the button's enabled state. The button saves that
 * list and asks LoadingActivity for its initial state. The binding exists only between
 * onCreateView and onDestroyView, so later code reaches views through binding?.
 */
package app.onboarding.weaksubjects

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import app.analytics.enrich.Analytics as Analytics2
import app.analytics.enrich.ScreenEvent
import app.binding.ScrollFormBinding
import app.binding.SingleTextInflatedBinding
import app.course.CategoryShort
import app.ui4.applicationOf
import app.ui4.setStatusBarColor
import app.ui4.showSnackbar
import app.userconfig.SaveUserConfigUseCase
import base.request.ErrorStatus
import base.request.SuccessState
import base.request.LoadingState
import base.request.UiState
import com.garrino.education.community.R
import com.garrino.education.community.LoadingActivity

class WeakSubjectsChoiceFragment : Fragment() {
    /**
     * Public so the observer and chip listeners can reach views; it is null outside the view's
     * lifetime.
     */
    var binding: ScrollFormBinding? = null

    /**
     * Scoped to the fragment, so the selection and the last loaded state outlive a recreated view.
     */
    val viewModel: WeakSubjectsChoiceViewModel by viewModels {
        WeakSubjectsChoiceViewModel.WeakSubjectsChoiceViewModelFactory(applicationOf)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = ScrollFormBinding.inflate(inflater, container, false)

        (activity as? AppCompatActivity)?.apply {
            setStatusBarColor(
                ContextCompat.getColor(
                    this,
                    R.color.white
                ), true
            )
            // The !! holds because binding was assigned just above.
            setSupportActionBar(binding!!.toolbar)
            supportActionBar?.title = ""
            // The up arrow is shown only when there is a back stack entry to return to.
            if (supportFragmentManager.backStackEntryCount > 0) {
                supportActionBar?.setDisplayHomeAsUpEnabled(true)
                supportActionBar?.setHomeAsUpIndicator(R.drawable.vector_arrow_back)
            }
        }
        // The screen event is logged only on first creation, not when the fragment is restored
        // from saved state.
        if (savedInstanceState == null) {
            val screenEvent = ScreenEvent()
            screenEvent.screenName = "Screen onboarding weak subjects"
            Analytics2.tracker.logEvent(screenEvent)
        }
        binding?.button?.setOnClickListener {
            // An empty choice is not saved, but the activity is still asked to move on in both
            // cases.
            if (viewModel.selectedSubjectIds.isNotEmpty()) {
                viewModel.saveWeakSubjectsChoice.saveWeakSubjectsChoice(viewModel.selectedSubjectIds)
            }
            (activity as? LoadingActivity)?.requestInitialState()
        }
        // Enabled from one chosen subject on, as each chip's click sets it.
        binding?.button?.isEnabled = viewModel.selectedSubjectIds.isNotEmpty()

        // The scroll view becomes the fragment's root view.
        return binding?.scrollView
    }

    override fun onDestroyView() {
        // Cleared before super so nothing keeps the destroyed views; later accesses through
        // binding? then do nothing.
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Tied to the view lifecycle, so the observer is removed with the view, and a recreated
        // view receives the latest state again.
        viewModel.subjects.observe(viewLifecycleOwner, SubjectsStateObserver(this))
        // Load on first creation, or retry after a previous error
        if (savedInstanceState == null || viewModel.subjects.value == null ||
            viewModel.subjects.value is ErrorStatus
        ) {
            // After recreation with a loading or success state kept, no new request is made, and
            // the redelivered state redraws the screen.
            viewModel.loadSubjects()
        }
    }

    companion object {
        /**
         * Exposes the simple class name as a static field for Java callers.
         */
        @JvmField
        val className: String = WeakSubjectsChoiceFragment::class.java.simpleName
    }

    /**
     * Implements the function type so it can be passed to observe; it keeps the fragment to reach
     * its binding and view model.
     */
    private class SubjectsStateObserver(private val owner: WeakSubjectsChoiceFragment) :
        (UiState<List<CategoryShort>>) -> Unit {
        override fun invoke(state: UiState<List<CategoryShort>>) {
            when (state) {
                is ErrorStatus -> {
                    owner.binding?.progressBar?.isGone = true
                    // The empty view is hidden first, then shown again with a retry action that
                    // reloads through the view model.
                    owner.binding?.emptyView?.hide()
                    owner.binding?.emptyView?.showWithRetry {
                        owner.viewModel.loadSubjects()
                    }
                    // A snackbar appears only when the error carries a message.
                    state.errorMessage.get()?.let {
                        owner.activity?.showSnackbar(it)
                    }
                }

                is LoadingState -> {
                    // Only the spinner changes, so chips from an earlier success stay in place.
                    owner.binding?.progressBar?.isVisible = true
                }

                is SuccessState -> {
                    owner.binding?.progressBar?.isGone = true
                    owner.binding?.emptyView?.hide()
                    val subjects = state.items
                    // Chips start selected from the view model's current selection, which
                    // loadSubjects seeded from the stored choice.
                    val weakSubjectsIds = owner.viewModel.selectedSubjectIds
                    // Evaluated again here because loadSubjects has just reseeded the selection.
                    owner.binding?.button?.isEnabled = owner.viewModel.selectedSubjectIds.isNotEmpty()
                    owner.binding?.flexboxLayout?.apply {
                        // Cleared first so a repeated success, for example after a retry, does not
                        // duplicate the chips.
                        removeAllViews()
                        subjects.forEach { subject ->
                            val itemBinding =
                                SingleTextInflatedBinding.inflate(owner.layoutInflater, this)
                            itemBinding.textView.text = subject.title
                            // This reads the same list object that the click listeners change, so
                            // each chip's starting selected flag matches whether its id is
                            // selected.
                            itemBinding.textView.isSelected = weakSubjectsIds.contains(subject.id)
                            itemBinding.textView.setOnClickListener(
                                WeakSubjectClickListener(
                                    itemBinding,
                                    owner,
                                    subject
                                )
                            )
                        }
                    }
                }
            }
        }
    }
}
