/*
 * Shows one subject's past papers and opens them, driven by two LiveData streams from the view
 * model. paperList moves the screen through loading, error with retry, and success, which fills
 * the adapter. downloadState shows a loading dialog during a download, dismisses it, and then
 * opens the file. Tapping a paper opens a cached PDF, starts a download, or launches a lesson;
 * locked papers open the premium dialog instead. The binding exists only between onCreateView and
 * onDestroyView, so uses outside onCreateView go through safe calls.
 */
package solbenix

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.MimeTypeMap
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.FileProvider
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import app.analytics.enrich.Analytics as Analytics2
import app.analytics.enrich.ScreenEvent
import app.auth.dialog.LoadingDialogFragment
import app.auth.dialog.PremiumAccessDialog
import app.auth.dialog.PremiumAccessDialog.PremiumAccessDialogFactory
import app.auth.dialog.PremiumAccessDialog.PremiumAccessType
import app.binding.EmptyListBinding
import app.ui4.applicationOf
import app.ui4.showSnackbar
import base.request.ErrorStatus
import base.request.SuccessState
import base.request.LoadingState
import solbenix.ListItemObserver as SolbeNixListObserver
import com.garrino.education.community.R
import com.garrino.education.community.revision.lesson.LessonActivity
import content.LessonItem
import content.SolbeNix
import content.UrlItem
import java.io.File

internal class SolbeNixListFragment : Fragment() {

    private var binding: EmptyListBinding? = null

    /**
     * Read once from the arguments set by newInstance; the !! throws if the fragment was created
     * without this key.
     */
    private val subjectId by lazy { requireArguments().getString(SUBJECT_ID)!! }

    private val subjectTitle by lazy { requireArguments().getString(SUBJECT_TITLE)!! }

    /**
     * Lazy so that requireContext runs only once the fragment is attached; the two function
     * references are the adapter's callbacks for an open paper and for a locked one.
     */
    private val paperAdapter by lazy {
        SolbeNixListAdapter(requireContext(), this::openPaper, this::displayPremiumAccessDialog)
    }

    /**
     * The factory gets subjectId, so this view model serves one subject and is scoped to this
     * fragment.
     */
    private val viewModel by viewModels<SolbeNixListViewModel> {
        SolbeNixListViewModel.Factory(applicationOf, subjectId)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Tracked only on first creation, not after a configuration change or restore, so one
        // visit gives one screen event.
        if (savedInstanceState == null) {
            val event = ScreenEvent()
            event.screenName = "Screen past paper list"
            event.params = mapOf("subject_id" to subjectId, "subject_title" to subjectTitle)
            Analytics2.trackScreen(event)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = EmptyListBinding.inflate(inflater, container, false)

        (activity as? AppCompatActivity)?.run {
            setSupportActionBar(binding!!.toolbar)
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
            supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_close_tab)
        }

        binding?.recyclerView?.adapter = paperAdapter

        return binding?.root
    }

    /**
     * Clearing the binding stops the fragment from holding the old view tree while it outlives its
     * view.
     */
    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Observing with viewLifecycleOwner stops updates with the view, before the binding is
        // cleared.
        viewModel.paperList.observe(viewLifecycleOwner) { status ->
            when (status) {
                is ErrorStatus -> {
                    binding?.progressBar?.visibility = View.GONE

                    // Retry reruns the same loader and observer pair used for the first load.
                    binding?.emptyView?.showWithRetry {
                        viewModel.executeFlowWithStatusUpdate(
                            SolbeNixListLoader(viewModel),
                            SolbeNixListObserver(viewModel)
                        )
                    }
                    // A snackbar shows only when getContentIfNotHandled yields a message.
                    status.errorMessage.getContentIfNotHandled()?.run { activity?.showSnackbar(this) }
                }
                is LoadingState -> {
                    binding?.emptyView?.hide()
                    binding?.progressBar?.visibility = View.VISIBLE
                }
                is SuccessState -> {
                    binding?.progressBar?.visibility = View.GONE

                    val paperList = status.data
                    val hasPremium = viewModel.hasPremiumAccess

                    // The items are replaced in full, then the selected filter is reapplied so the
                    // user's filter survives a reload. A paper is locked only if it is premium and
                    // the user lacks access: a premium paper without access gives true, and with
                    // access gives false; a non-premium paper is never locked.
                    paperAdapter.items.clear()
                    // Premium papers are shown locked when the user has no premium access
                    paperAdapter.items.addAll(paperList.map { SolbeNixListAdapter.Item.Paper(it, !hasPremium && it.hasPremiumAccess) })
                    paperAdapter.filterPapers(paperAdapter.selectedFilter)
                }
                else -> { /*Do nothing*/
                }
            }
        }

        viewModel.downloadState.observe(viewLifecycleOwner) { status ->
            when (status) {
                is ErrorStatus -> {
                    // State loss is allowed because a result can arrive after the fragment's state
                    // has been saved.
                    val fragment = childFragmentManager.findFragmentByTag(LoadingDialogFragment.TAG)
                    (fragment as? DialogFragment)?.dismissAllowingStateLoss()

                    status.errorMessage.getContentIfNotHandled()?.run { activity?.showSnackbar(this) }
                }
                is LoadingState -> {
                    // A LoadingState shows a dialog under this tag unless one is up, which the error and
                    // success branches look up to dismiss.
                    if (childFragmentManager.findFragmentByTag(LoadingDialogFragment.TAG) == null)
                        LoadingDialogFragment.newInstance(getString(R.string.global_loading))
                            .show(childFragmentManager, LoadingDialogFragment.TAG)
                }
                is SuccessState -> {
                    val fragment = childFragmentManager.findFragmentByTag(LoadingDialogFragment.TAG)
                    (fragment as? DialogFragment)?.dismissAllowingStateLoss()

                    // The success data is the downloaded file's path, opened here.
                    status.data.getContentIfNotHandled()?.run { openFile(File(this)) }
                }
                else -> { /*Do nothing*/
                }
            }
        }

        // Loads on first creation, or after recreation if nothing has arrived yet or the last load
        // failed; a success or loading state kept in the view model is not fetched again.
        if (savedInstanceState == null || viewModel.paperList.value == null || viewModel.paperList.value is ErrorStatus) {
            viewModel.executeFlowWithStatusUpdate(SolbeNixListLoader(viewModel), SolbeNixListObserver(viewModel))
        }
    }

    private fun openPaper(paper: SolbeNix) {
        when (paper) {
            is UrlItem -> {
                Analytics2.trackPaper(paper.id, paper.title)

                // The cached file is named by paper id in the external cache directory; if it
                // exists, it opens without a download.
                val file = File("${context?.externalCacheDir}${File.separator}${paper.id}.pdf")
                if (file.exists()) {
                    openFile(file)
                } else {
                    // The result comes back through downloadState, whose success branch opens the
                    // file.
                    viewModel.downloadDocument(paper.id, paper.url)
                }
            }
            is LessonItem -> {
                // Lesson items open a lesson screen rather than a file.
                context?.let { startActivity(LessonActivity.LessonIntents.createIntent(it, paper.lesson)) }
            }
        }
    }

    private fun displayPremiumAccessDialog(objectId: String, subscriptionId: String) {
        PremiumAccessDialogFactory
            .newInstance(PremiumAccessType.PREMIUM_PAST_PAPER, objectId, subscriptionId)
            .show(childFragmentManager, PremiumAccessDialog.TAG)
    }

    /**
     * FileProvider turns the file into a content URI, and the read-permission flag lets the chosen
     * viewer open it; the MIME type is looked up from the pdf extension.
     */
    private fun openFile(file: File) {
        context?.also { ctx ->
            val uri = FileProvider.getUriForFile(ctx, "com.garrino.education.community.provider", file)
            val intent = Intent(Intent.ACTION_VIEW).apply {
                setDataAndType(uri, MimeTypeMap.getSingleton().getMimeTypeFromExtension("pdf"))
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_GRANT_READ_URI_PERMISSION
            }
            // A chooser lets the user pick the viewer each time.
            startActivity(Intent.createChooser(intent, getString(R.string.open_with)))
        }
    }

    companion object {
        val TAG: String = SolbeNixListFragment::class.java.simpleName

        private const val SUBJECT_ID = "SUBJECT_ID"
        private const val SUBJECT_TITLE = "SUBJECT_TITLE"

        /** The past papers of a subject, under its title. */
        fun newInstance(subjectId: String, subjectTitle: String) = SolbeNixListFragment().apply {
            // Stores both keys that the lazy properties above read back.
            arguments = Bundle().apply {
                putString(SUBJECT_ID, subjectId)
                putString(SUBJECT_TITLE, subjectTitle)
            }
        }
    }
}
