/*
 * Runs a revision screen: a spinner of subjects sits above a RecyclerView, and the list shows
 * quizzes or other content for the chosen filter. The user can open, continue, download and delete
 * quizzes from that list. onViewCreated observes two RevisionViewModel streams (subjects and list
 * content) and two DownloadQuizViewModel streams, and each observer turns the loading, error and
 * success states into changes to the progress bar, the empty view and snackbars. Adapter callbacks
 * and dialog answers come back through the listener overrides. They go either to the view models
 * or to ZentaBexDelegate, which also saves and restores its state with this fragment. For a
 * premium user on Android 13 or later, a quiz download first passes through the notification
 * permission flow, and the quiz id and title wait in the download view model until the user
 * answers.
 */
package app.revision

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.analytics.enrich.Analytics as Analytics2
import app.analytics.enrich.ScreenEvent
import app.binding.SpinnerListBinding
import dialog.AuthDialog as ConfirmationDialog
import app.auth.dialog.ConnectedAccessDialogFragment
import app.auth.dialog.PremiumAccessDialog
import app.course.CategoryShort
import quiz.QuizItem as Quiz
import app.zentabex.ZentaBexDelegate
import base.request.ErrorStatus
import base.request.SuccessState
import base.request.LoadingState
import community.quizlist.ChapterQuizFragment
import app.ui4.CircularRevealHelper
import app.util.appContainer as requireApplication
import app.ui4.setStatusBarColor
import app.ui4.showSnackbar
import androidx.appcompat.app.AppCompatActivity
import app.ui4.replaceFragment
import com.garrino.api.auth.model.KeycloakToken
import com.garrino.education.community.R
import com.garrino.education.community.revision.quiz.QuizActivity

class RevisionFragment : Fragment(), QuizDownloadViewHolder.QuizActionListener, ZentaBexDelegate.Listener {

    /**
     * Both view models are scoped to this fragment, and each is built through its factory from the
     * application container.
     */
    internal val revisionViewModel: RevisionViewModel by viewModels { RevisionViewModel.Factory(requireApplication()) }
    internal val quizDownloadViewModel: DownloadQuizViewModel by viewModels { DownloadQuizViewModel.DownloadQuizViewModelFactory(requireApplication()) }
    /**
     * The adapter is created lazily on first use in onCreateView, because requireContext fails
     * before the fragment is attached. The same instance then outlives each view, so onDestroyView
     * clears it rather than discarding it.
     */
    private val quizListAdapter: RevisionAdapter by lazy {
        RevisionAdapter(
            requireContext(),
            this::onFilterSelected,
            this::displayLessonList,
            this::displayQuizList,
            SubjectPickerAction(this),
            this::onLessonClick,
            this::openTrainingPapers,
            this
        )
    }
    /**
     * The delegate gets the fragment's lifecycleScope, not the view's, so its coroutines run until
     * the fragment itself is destroyed.
     */
    private val quizActionController: ZentaBexDelegate by lazy {
        ZentaBexDelegate(this, requireApplication(), lifecycleScope)
    }
    /**
     * The binding is set in onCreateView and nulled in onDestroyView, which is why every observer
     * reaches views through safe calls.
     */
    internal var binding: SpinnerListBinding? = null

    /** The revision view model, as the screen's helpers name it. */
    internal val viewModel: RevisionViewModel get() = revisionViewModel

    /**
     * Registering here, as a property initializer, makes the launcher exist before the fragment is
     * created, which registerForActivityResult requires. NotificationPermissionCallback receives
     * the grant result.
     */
    private val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission(),
        NotificationPermissionCallback(this)
    )

    private fun hideProgress(binding: SpinnerListBinding?) {
        binding?.progressBar?.visibility = View.GONE
    }

    /**
     * If the fragment is detached, the elvis return leaves the method before startActivity is
     * called.
     */
    override fun openQuizResult(quiz: Quiz) {
        startActivity(context?.let { QuizActivity.IntentFactory.createResultIntent(it, quiz.id, quiz.title, quiz.categoryId) } ?: return)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A null bundle means a fresh creation, so the screen event is not logged again after the
        // fragment is recreated from saved state.
        if (savedInstanceState == null) {
            Analytics2.logEvent(ScreenEvent().apply { screenName = "Screen revision" })
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = SpinnerListBinding.inflate(inflater, container, false)
        CircularRevealHelper().run {
            // The value -1 stays in place when the arguments carry no reveal extra.
            centerX = -1f
            centerY = -1f
            // The reveal origin is passed once through the arguments, then dropped
            arguments?.getBundle("reveal-circle-extra")?.let { data ->
                centerX = data.getFloat("source_x")
                centerY = data.getFloat("source_y")
                // Removing the extra means that a later onCreateView, for example after a
                // back-stack return, finds no source point.
                requireArguments().remove("reveal-circle-extra")
            }
            // The not-null assertion holds because the binding was assigned two statements
            // earlier.
            startReveal(binding!!.root)
        }

        activity?.setStatusBarColor(ContextCompat.getColor(requireContext(), R.color.colorQuiz), true)

        // The delegate reads back what onSaveInstanceState wrote; on a first creation the bundle
        // is null.
        quizActionController.onRestoreInstanceState(savedInstanceState)

        binding?.recyclerView?.adapter = quizListAdapter

        return binding?.root
    }

    override fun onDestroyView() {
        // The adapter is emptied before the binding is dropped, because the lazily built adapter
        // survives the view.
        quizListAdapter.clear()
        binding = null
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume. On first display it follows the load call made in
        // onViewCreated, since onViewCreated runs before onResume.
        revisionViewModel.refresh()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // The delegate writes its state here, and onCreateView reads it back through
        // onRestoreInstanceState.
        quizActionController.onSaveInstanceState(outState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // This stream carries the subject list for the spinner. On error, retrying is bound to
        // SubjectsRetryAction.
        revisionViewModel.uiState.observe(viewLifecycleOwner) { status ->
            when (status) {
                is ErrorStatus -> {
                    hideProgress(binding)
                    binding?.emptyDataView?.setOnRetry(SubjectsRetryAction(this))
                    status.errorMessage.get()?.let { activity?.showSnackbar(it) }
                }
                is LoadingState -> {
                    binding?.progressBar?.visibility = View.VISIBLE
                    binding?.emptyDataView?.showLoading()
                }
                is SuccessState -> {
                    hideProgress(binding)
                    // The success payload is treated as the subject list and becomes the spinner's
                    // items.
                    val subjects = status.data as List<CategoryShort>
                    binding?.spinner?.adapter = SubjectDropdownAdapter(subjects, this, requireContext())
                    binding?.spinner?.onItemSelectedListener = SubjectSelectionListener(this)

                    // This is a one-time preselection. For example, if the id matches the third
                    // subject, idx is 2 and the spinner selects it. The key is removed whether or
                    // not a match is found, so later successes, such as the refresh on resume, do
                    // not reset the user's choice.
                    val subjectIdToSelect = arguments?.getString("SUBJECT_ID_TO_SELECT");
                    subjectIdToSelect?.let {
                        val idx = subjects.indexOfFirst { subject -> subject.id == subjectIdToSelect }
                        if (idx >= 0) {
                            binding?.spinner?.setSelection(idx)
                        }
                        arguments?.remove("SUBJECT_ID_TO_SELECT")
                    }
                }
            }
        }
        // This stream carries the list content for the current filter. On error, retrying is bound
        // to ContentRetryAction, not the subject retry.
        revisionViewModel.filter.observe(viewLifecycleOwner) { status ->
            when (status) {
                is ErrorStatus -> {
                    hideProgress(binding)
                    binding?.emptyDataView?.setOnRetry(ContentRetryAction(this))
                    status.errorMessage.get()?.let { activity?.showSnackbar(it) }
                }
                is LoadingState -> {
                    binding?.progressBar?.visibility = View.VISIBLE
                    binding?.emptyDataView?.showLoading()
                }
                is SuccessState -> {
                    hideProgress(binding)
                    quizListAdapter.setItems(status.data as List<Quiz>)
                    // The tutorial check runs only in QUIZ mode. The flag is written right after
                    // the dialog is shown, so it appears at most once per install data.
                    if (revisionViewModel.mode == RevisionViewModel.FilterType.QUIZ) {
                        // The download tutorial is shown only once
                        context?.let { ctx ->
                            if (!ctx.getSharedPreferences("PREFERENCES", Context.MODE_PRIVATE).getBoolean("DOWNLOAD_TUTO_SHOWN", false)) {
                                ConnectedAccessDialogFragment().show(childFragmentManager, ConnectedAccessDialogFragment.TAG)
                                ctx.getSharedPreferences("PREFERENCES", Context.MODE_PRIVATE).edit()
                                        .putBoolean("DOWNLOAD_TUTO_SHOWN", true).apply()
                            }
                        }
                    }
                }
            }
        }

        // For individual quiz downloads, only errors are acted on; every other state is ignored
        // here.
        quizDownloadViewModel.quizDownloadStatusView.observe(viewLifecycleOwner) { status ->
            when (status) {
                is ErrorStatus -> {
                    status.errorMessage.get()?.let { activity?.showSnackbar(it) }
                }
            }
        }

        quizDownloadViewModel.categoryDownloadStatus.observe(viewLifecycleOwner) { status ->
            when (status) {
                is SuccessState -> {
                    // The success payload is read as an id string and marked with false. The
                    // per-quiz path in onQuizDownloaded passes true instead.
                    revisionViewModel.markDownloaded(status.data as String, false)
                }
                is ErrorStatus -> {
                    status.errorMessage.get()?.let { activity?.showSnackbar(it) }
                }
            }
        }
        // Loading is triggered only after all four observers are registered.
        revisionViewModel.load()
    }

    private fun onFilterSelected(filterType: RevisionViewModel.FilterType) {
        // Each routing method below builds a fresh handler object per call and passes its
        // arguments straight through.
        FilterSelectionHandler(this).invoke(filterType)
    }

    private fun displayLessonList(chapterId: String, chapterTitle: String) {
        ChapterSelectionHandler(this).invoke(chapterId, chapterTitle)
    }

    private fun displayQuizList(chapterId: String, chapterTitle: String) {
        (activity as? AppCompatActivity)?.replaceFragment(ChapterQuizFragment.newInstance(chapterId, chapterTitle), ChapterQuizFragment.TAG)
    }

    private fun onLessonClick(lessonId: String, lessonTitle: String) {
        OpenLessonFunction(this).invoke(lessonId, lessonTitle)
    }

    private fun openTrainingPapers() {
        OpenSubjectFunction(this).invoke()
    }

    override fun onQuizOpenClick(quizId: String) {
        // An id that findQuiz does not resolve is ignored silently.
        revisionViewModel.findQuiz(quizId)?.let { quizActionController.onQuizClick(it) }
    }
    override fun onQuizDownloaded(quizId: String) {
        revisionViewModel.markDownloaded(quizId, true)
    }
    override fun onQuizDeleteClick(quizId: String) {
        // The id is kept in the view model until the dialog answer arrives: a positive answer
        // deletes it, any other answer clears it.
        quizDownloadViewModel.selectedQuizId = quizId

        val dialog = ConfirmationDialog.newInstance(
            DIALOG_REQUEST_TYPE_DELETE_SECTION,
            getString(R.string.dialog_delete_title),
            getString(R.string.dialog_delete_msg),
            getString(R.string.remove),
            getString(R.string.cancel))
        dialog.show(childFragmentManager, ConfirmationDialog.TAG)
    }
    override fun onQuizDownloadClick(quizId: String, quizTitle: String) {
        // Non-premium users get the premium dialog instead. Premium users on Android 13 or later
        // see the rationale dialog if one is due, get a permission request if the permission is
        // not granted, and otherwise download at once. Below Android 13, the download starts
        // immediately.
        if (revisionViewModel.isPremium) {
            val ctx = context ?: return
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
                shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS)) {
                // Kept for the dialog's answer, which asks again or downloads without notifications
                quizDownloadViewModel.pendingQuizIdTitle = Pair(quizId, quizTitle)
                // Explain why notifications are needed before asking again
                ConfirmationDialog.newInstance(
                    DIALOG_REQUEST_TYPE_ASK_NOTIFICATION_PERMISSION,
                    getString(R.string.notification_permission_title),
                    getString(R.string.notification_permission_message),
                    getString(R.string.allow),
                    getString(R.string.not_now)
                ).show(childFragmentManager, ConfirmationDialog.TAG)
                return
            }
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
                ContextCompat.checkSelfPermission(ctx, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
                // Save download request to execute it later if permission is granted
                quizDownloadViewModel.pendingQuizIdTitle = Pair(quizId, quizTitle)
                permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
            } else {
                quizDownloadViewModel.startQuizDownload(quizId, quizTitle)
            }
        } else {
            PremiumAccessDialog.newInstance(PremiumAccessDialog.PremiumAccessType.QUIZ_DOWNLOAD, quizId, quizTitle).apply {
                show(childFragmentManager, PremiumAccessDialog.TAG)
            }
        }
    }
    override fun startQuiz2(quiz: Quiz) {
        // This starts a new attempt by passing null as the answers; continueQuiz2 passes the
        // quiz's saved userAnswer instead.
        context?.let {
            startActivity(QuizActivity.IntentFactory.createIntent(it, quiz.id, quiz.title, quiz.categoryId, null))
        }
    }
    override fun continueQuiz2(quiz: Quiz) {
        context?.let {
            startActivity(QuizActivity.IntentFactory.createIntent(it, quiz.id, quiz.title, quiz.categoryId, quiz.userAnswer))
        }
    }

    override fun onDialogButtonClicked(requestCode: Int, buttonType: ConfirmationDialog.ButtonType) {
        when (requestCode) {
            // This branch deletes the quiz whose id onQuizDeleteClick stored.
            DIALOG_REQUEST_TYPE_DELETE_SECTION -> {
                if (buttonType == ConfirmationDialog.ButtonType.POSITIVE) {
                    quizDownloadViewModel.deleteSelectedQuiz()
                } else {
                    quizDownloadViewModel.selectedQuizId = null
                }
            }
            DIALOG_REQUEST_TYPE_ASK_NOTIFICATION_PERMISSION -> {
                // The launcher is used only on Android 13 or later. A negative answer, or an older
                // platform, falls through to a download without notifications.
                if (buttonType == ConfirmationDialog.ButtonType.POSITIVE && android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
                } else {
                    // Download anyway, without notifications
                    quizDownloadViewModel.pendingQuizIdTitle?.let {
                        // When the fragment is detached, the pending request is dropped without
                        // starting a download, but it is still cleared below.
                        if (context != null) {
                            quizDownloadViewModel.startQuizDownload(it.first, it.second)
                        }
                        quizDownloadViewModel.pendingQuizIdTitle = null
                    }
                }
            }
            else -> quizActionController.onDialogButtonClick(requestCode, buttonType)
        }
    }

    override fun onResult(requestCode: Int, keycloakToken: KeycloakToken) {
        // Only the request code is forwarded to the delegate.
        quizActionController.onActivityResult(requestCode)
    }

    companion object {
        const val DEFAULT_FLAG = 0
        /**
         * These two codes pick out this fragment's own dialogs; any other code goes on to the
         * delegate.
         */
        private const val DIALOG_REQUEST_TYPE_DELETE_SECTION = 3426
        private const val DIALOG_REQUEST_TYPE_ASK_NOTIFICATION_PERMISSION = 8753
    }
}
