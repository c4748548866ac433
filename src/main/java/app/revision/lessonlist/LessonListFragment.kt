/*
 * Shows the lessons of one chapter as a list. The chapter id and title come from the fragment
 * arguments, onResume asks the view model to load lessons, and the observer set up in
 * onViewCreated turns each load state into progress bar, empty view, snackbar and adapter updates.
 * The binding exists only between onCreateView and onDestroyView, so every view update goes
 * through null-safe access. The screen view is sent to analytics only on a fresh creation.
 */
package app.revision.lessonlist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import app.analytics.enrich.Analytics
import app.binding.ListScreenBinding2 as ListScreenBinding
import app.ui4.applicationOf
import app.ui4.showSnackbar
import base.request.ErrorStatus
import base.request.SuccessState
import base.request.LoadingState
import com.garrino.education.community.R

class LessonListFragment : Fragment() {

    companion object {
        val TAG: String = LessonListFragment::class.java.simpleName
    }

    /**
     * Throws if the "CHAPTER_ID" argument is missing. It is internal so ReloadLessonsAction can
     * read it when retrying.
     */
    internal val chapterId by lazy {
        requireArguments().getString("CHAPTER_ID")!!
    }

    private val chapterTitle by lazy {
        requireArguments().getString("CHAPTER_TITLE")!!
    }

    /**
     * The factory ignores the requested class and always builds a LessonListViewModel from the
     * application's dependencies.
     */
    internal val viewModel: LessonListViewModel by viewModels {
        LessonListViewModel.ViewModelFactory(applicationOf)
    }

    private var binding: ListScreenBinding? = null
    /**
     * The adapter is lazy and lives on the fragment, so it outlives view recreation. It is first
     * read in onCreateView, after attach, which requireContext needs.
     */
    private val adapter by lazy {
        LessonListAdapter(requireContext(),
                          DisplayPremiumAccessDialogFunction(this),
                          LessonClickFunction(this))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A restored instance, for example after rotation, has a non-null bundle, so the screen
        // view is counted once per fresh open.
        if (savedInstanceState == null) {
            Analytics.track(
                screenName = "Screen lesson list",
                "chapter_id" to chapterId,
                "chapter_title" to chapterTitle,
            )
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = ListScreenBinding.inflate(inflater, container, false)
        // The toolbar becomes the action bar only when the host is an AppCompatActivity. Other
        // hosts keep the toolbar without a title or back arrow.
        activity?.let { activity ->
            (activity as? AppCompatActivity)?.apply {
                setSupportActionBar(binding!!.toolbar)
                supportActionBar?.setDisplayHomeAsUpEnabled(true)
                supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_back_24)
                supportActionBar?.title = chapterTitle
            }
        }
        binding?.recyclerView?.adapter = adapter
        return binding?.rootLayout
    }

    /**
     * Clearing the binding drops references to destroyed views. State changes that arrive later
     * fall through the null-safe calls.
     */
    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // The list reloads on every resume, not only the first one. Coming back to this screen
        // refreshes both the lessons and the premium flag.
        viewModel.getLessonList(chapterId)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.lessons.observe(viewLifecycleOwner) { state ->
            when (state) {
                is ErrorStatus -> {
                    binding?.progressBar?.isVisible = false
                    binding?.emptyView?.showWithRetry(ReloadLessonsAction(this))
                    // The snackbar is shown only when the message returns content. A null result
                    // skips it.
                    state.message.getContentIfNotHandled()?.let {
                        activity?.showSnackbar(it)
                    }
                }

                is LoadingState -> {
                    binding?.progressBar?.isVisible = true
                    binding?.emptyView?.hide()
                }

                is SuccessState -> {
                    binding?.progressBar?.isVisible = false
                    // isUserPremium is read here, after the request has set it. The selected class
                    // must exist, or the !! throws.
                    adapter.submitExams(
                        lessonList = state.data,
                        isPremium = viewModel.isUserPremium,
                        product = applicationOf.userConfigRepository
                            .getSelectedClass()!!.product)
                }
            }
        }
    }
}
