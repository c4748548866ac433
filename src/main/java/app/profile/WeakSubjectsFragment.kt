/*
 * Lets the user pick subjects as text chips in a flex layout and save them. The view model's
 * subjects live data drives the screen: a progress bar while loading, an empty view with retry on
 * error, or rebuilt chips on success. Selected ids live in the view model, so they outlast view
 * recreation and are restored as bold chips. The toolbar's next item saves the selection and
 * finishes the activity, or shows a snackbar when nothing is selected.
 */
package app.profile
import com.garrino.education.community.R

import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.MenuProvider
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import app.binding.FlexScreenBinding
import app.binding.SingleTextInflatedBinding
import app.course.CategoryShort
import app.onboarding.weaksubjects.WeakSubjectsChoiceViewModel
import app.ui4.applicationOf
import app.ui4.showSnackbar
import base.request.ErrorStatus
import base.request.SuccessState
import base.request.LoadingState

class WeakSubjectsFragment : Fragment() {
    /**
     * Non-null only between onCreateView and onDestroyView. It is cleared there so the fragment
     * keeps no destroyed views.
     */
    private var binding: FlexScreenBinding? = null
    val viewModel by viewModels<WeakSubjectsChoiceViewModel> {
        WeakSubjectsChoiceViewModel.WeakSubjectsChoiceViewModelFactory(applicationOf)
    }

    companion object {
        val TAG = WeakSubjectsFragment::class.java.simpleName
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // Inflated without attaching; the container only supplies layout params.
        binding = FlexScreenBinding.bind(inflater.inflate(R.layout.flex_screen, container, false))
        (activity as? AppCompatActivity)?.apply {
            setSupportActionBar(binding!!.toolbar)
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
            // Up shows a back arrow when the back stack has entries, otherwise the app logo.
            supportActionBar?.setHomeAsUpIndicator(when (supportFragmentManager.backStackEntryCount > 0) {
                true -> R.drawable.ic_arrow_back
                else -> R.drawable.pic_app_logo
            })
        }

        // Bound to viewLifecycleOwner, so the provider is removed when the view is destroyed.
        activity?.addMenuProvider(object : MenuProvider {
            override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                return when (menuItem.itemId) {
                    R.id.item_next -> {
                        // Nothing selected shows a snackbar. Otherwise the activity finishes right
                        // after the save call returns.
                        when {
                            viewModel.selectedSubjectIds.isEmpty() ->
                                activity?.let { showSnackbar(it, getString(R.string.msg_select_class)) }

                            else ->
                                viewModel.saveWeakSubjectsChoice(viewModel.selectedSubjectIds).apply { activity?.finish() }
                        }
                        // True marks the item handled; other items return false for other
                        // providers.
                        true
                    }

                    else -> false
                }
            }

            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                menuInflater.inflate(R.menu.next_menu, menu)
            }
        }, viewLifecycleOwner)

        return binding?.rootLayout
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel.subjects.observe(viewLifecycleOwner) { data ->
            when (data) {
                is SuccessState<*> -> {
                    binding?.progressBar?.visibility = View.GONE
                    // SuccessState<*> loses its element type, so the items are cast to
                    // CategoryShort.
                    @Suppress("UNCHECKED_CAST")
                    with(data.items as List<CategoryShort>) {
                        // Cleared first, so a repeated success emission does not duplicate chips.
                        binding?.flexLayout?.removeAllViews()
                        binding?.let { screen ->
                            forEach {
                                SingleTextInflatedBinding.inflate(layoutInflater, screen.flexLayout).apply {
                                    textView.text = it.title

                                    // Restores the selected look for ids kept in the view model
                                    // across view recreation.
                                    if (viewModel.selectedSubjectIds.contains(it.id)) {
                                        textView.isSelected = true
                                        textView.typeface = Typeface.DEFAULT_BOLD
                                    }
                                    textView.setOnClickListener(SubjectClickListener(this, this@WeakSubjectsFragment, it))
                                }
                            }
                        }
                    }
                }

                is LoadingState -> {
                    // The empty view is hidden so it does not overlap the progress bar.
                    binding?.progressBar?.visibility = View.VISIBLE
                    binding?.emptyView?.hide()
                }

                is ErrorStatus -> {
                    binding?.progressBar?.visibility = View.GONE
                    // Retry runs the same load as the initial request.
                    binding?.emptyView?.showWithRetry { viewModel.loadSubjects() }
                    // A null message shows no snackbar.
                    data.errorMessage()?.let { msg -> activity?.let { showSnackbar(it, msg) } }
                }
            }
        }

        // Loads on first creation, when no state exists yet, or when the last attempt failed.
        // After a rotation that already holds SuccessState, nothing reloads.
        when (savedInstanceState == null || viewModel.subjects.value == null || viewModel.subjects.value is ErrorStatus) {
            true -> viewModel.loadSubjects()
            else -> {}
        }
    }
}

/** Saves the chosen subject ids, as the menu's "next" item calls it. */
private operator fun app.userconfig.ObserveUserConfigUseCase.invoke(ids: List<String>) = saveWeakSubjectsChoice(ids)

/** The error's message, handed out once. */
private operator fun base.request.Result<String>.invoke(): String? = getContentIfNotHandled()
