/*
 * Shows the quizzes of one chapter as a list and lets the user open, continue, review, download or
 * delete each one, or download the whole chapter from the toolbar. The chapter id and title come
 * from the arguments that newInstance sets. QuizListViewModel holds the list state: onResume
 * reloads it, and the observers in onViewCreated turn it into a progress bar, a retry view or
 * adapter data. Downloads go through DownloadQuizViewModel. If quizViewModel.initialized is false,
 * a premium-access dialog is shown instead; from Android 13 a notification-permission step may
 * come first, and the answers to its dialogs return through request codes in
 * onDialogButtonClicked. Download flags are changed on the cached quiz objects and re-posted as a
 * new SuccessState.
 */
package community.quizlist
import com.garrino.education.community.R

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.MenuProvider
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope

import com.garrino.api.auth.model.KeycloakToken
import com.garrino.education.community.revision.quiz.QuizActivity

import app.analytics.enrich.Analytics as AnalyticsProvider
import app.analytics.enrich.AnalyticsScreenEvent
import dialog.AuthDialog as AlertDialogFragment
import app.auth.dialog.ConnectedAccessDialogFragment
import app.auth.dialog.PremiumAccessDialog
import app.binding.LoadingListBinding
import app.media.DownloadMediaListener
import app.zentabex.ZentaBexDelegate
import app.revision.DownloadQuizViewModel
import app.revision.QuizDownloadViewHolder
import app.ui4.applicationOf
import app.ui4.showSnackbar
import base.request.ErrorStatus
import base.request.LoadingState
import base.request.SuccessState
import quiz.QuizItem as Quiz

class ChapterQuizFragment : Fragment(), ZentaBexDelegate.Listener, QuizDownloadViewHolder.Listener {
    /**
     * Set in onCreateView and nulled in onDestroyView, so every later access uses safe calls and
     * does nothing while no view exists.
     */
    private var binding: LoadingListBinding? = null

    /**
     * Read on first use. It throws if the fragment was built without the "CHAPTER_ID" argument
     * that newInstance supplies.
     */
    internal val chapterId by lazy {
        requireArguments().getString("CHAPTER_ID")!!
    }

    private val chapterTitle by lazy {
        requireArguments().getString("CHAPTER_TITLE")!!
    }

    /**
     * Both view models are scoped to this fragment, so their state, including pending and selected
     * quiz ids, outlives the view being recreated.
     */
    internal val quizViewModel: QuizListViewModel by viewModels {
        QuizListViewModel.Factory(applicationOf)
    }

    internal val downloadViewModel: DownloadQuizViewModel by viewModels {
        DownloadQuizViewModel.DownloadQuizViewModelFactory(applicationOf)
    }

    private val adapter by lazy {
        QuizListAdapter(requireContext(), this)
    }

    private val quizPresenter: ZentaBexDelegate by lazy {
        ZentaBexDelegate(this, applicationOf, lifecycleScope)
    }

    private val downloadManager by lazy {
        DownloadMediaListener(requireContext())
    }

    /**
     * Launchers are registered as fields because registerForActivityResult must run before the
     * fragment is created. This one serves single-quiz downloads, and its result goes to
     * PendingNavigationObserver.
     */
    private val notificationPermissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission(), PendingNavigationObserver(this))
    /**
     * The callback ignores the granted flag, so the chapter download starts whether the permission
     * was granted or denied.
     */
    private val fallbackPermissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) {
        downloadViewModel.startCategoryQuizzesDownload(chapterId, chapterTitle)
    }

    override fun openQuizResult(quiz: Quiz) {
        // If the fragment is detached there is no context to build the intent, so the click is
        // dropped.
        val context = context ?: return
        startActivity(QuizActivity.IntentFactory.createResultIntent(context, quiz.id, quiz.title, quiz.categoryId))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // savedInstanceState is null only on the first creation, so recreating the fragment, for
        // example on rotation, does not log the screen a second time.
        if (savedInstanceState == null) {
            val event = AnalyticsScreenEvent()
            event.screenName = "Screen quiz list"
            event.parameters = mapOf("chapter_id" to chapterId, "chapter_title" to chapterTitle)
            AnalyticsProvider.analytics.logEvent(event)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_quiz_list, container, false)
        binding = LoadingListBinding.bind(view)
        (activity as? AppCompatActivity)?.apply {
            setSupportActionBar(binding!!.toolbar)
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
            supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_close)
            supportActionBar?.title = chapterTitle
        }
        // Restores the delegate state that onSaveInstanceState wrote into the same bundle. It is
        // null on first creation.
        quizPresenter.onRestoreInstanceState(savedInstanceState)
        binding?.recyclerView?.adapter = adapter

        // The download tutorial is shown only once
        context?.apply {
            val prefs = getSharedPreferences("PREFERENCES", Context.MODE_PRIVATE)
            val tutorialNotShown = !prefs.getBoolean("DOWNLOAD_TUTO_SHOWN", false)
            if (tutorialNotShown) {
                ConnectedAccessDialogFragment().show(parentFragmentManager, ConnectedAccessDialogFragment.TAG)
                // The flag is written right after show, so the dialog does not return even if the
                // user dismisses it without acting.
                getSharedPreferences("PREFERENCES", Context.MODE_PRIVATE).edit()
                    .putBoolean("DOWNLOAD_TUTO_SHOWN", true).apply()
            }
        }

        // Tied to viewLifecycleOwner, so the provider is removed with the view and a recreated
        // view does not add a second copy of the menu.
        activity?.addMenuProvider(object : MenuProvider {
            override fun onMenuItemSelected(item: MenuItem): Boolean {
                var consumed = false
                when (item.itemId) {
                    R.id.action_download -> {
                        // With no premium access, the dialog gets null for the quiz id and title,
                        // meaning the whole chapter rather than one quiz.
                        if (!quizViewModel.initialized) {
                            PremiumAccessDialog.newInstance(
                                PremiumAccessDialog.PremiumAccessType.QUIZ_DOWNLOAD,
                                null,
                                null
                            ).show(parentFragmentManager, PremiumAccessDialog.TAG)
                        } else {
                            context?.let { context ->
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                    // When a rationale is due, the dialog's answer decides what
                                    // happens next in onDialogButtonClicked under
                                    // CATEGORY_DOWNLOAD_PERMISSION_REQUEST_CODE. return@let leaves
                                    // only this lambda, so the item is still reported as consumed.
                                    if (shouldShowRequestPermissionRationale(
                                                Manifest.permission.POST_NOTIFICATIONS
                                        )) {
                                        AlertDialogFragment.newInstance(
                                            CATEGORY_DOWNLOAD_PERMISSION_REQUEST_CODE,
                                            getString(R.string.title_permission_notifications),
                                            getString(R.string.error_msg_permission_notifications_denied),
                                            getString(R.string.action_activate),
                                            getString(R.string.action_skip)
                                        ).show(childFragmentManager, AlertDialogFragment.TAG)
                                        return@let
                                    }
                                }
                                // Below Android 13 notifications need no runtime permission, so
                                // the download starts at once. On 13+ without the grant, the
                                // fallback launcher requests it and downloads after any answer.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                                        && ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
                                    fallbackPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
                                } else {
                                    downloadViewModel.startCategoryQuizzesDownload(chapterId, chapterTitle)
                                }
                            }
                        }
                        // The download item is always consumed, even when nothing ran because the
                        // context was null. Other items return false and are left to other
                        // handlers, such as Up.
                        consumed = true
                    }
                }
                return consumed
            }

            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                menuInflater.inflate(R.menu.menu_quiz_list, menu)
            }
        }, viewLifecycleOwner)
        return binding?.root
    }

    override fun onDestroyView() {
        // Both listeners are cleared as the view goes away. A lazy downloadManager not used before
        // is created here only to be cleared.
        downloadManager.clear()
        (adapter.resourceProvider.value as DownloadMediaListener).clear()
        binding = null
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not only the first one, so coming back from a QuizActivity started
        // here also starts a fresh load.
        quizViewModel.loadQuizList(chapterId)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Only the delegate's state is written. onCreateView reads it back through
        // onRestoreInstanceState.
        quizPresenter.onSaveInstanceState(outState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        quizViewModel.quizList.observe(viewLifecycleOwner) {
            when {
                it is ErrorStatus<*> -> {
                    binding?.progressBar?.visibility = View.GONE
                    binding?.emptyView?.showWithRetry(LoadQuizListAction(this))
                    // The snackbar appears only when getContentIfNotHandled returns a message.
                    it.errorMessage.getContentIfNotHandled()?.let { message ->
                        activity?.let { activity -> showSnackbar(activity, message) }
                    }
                }
                it is LoadingState -> {
                    binding?.progressBar?.visibility = View.VISIBLE
                    binding?.emptyView?.hide()
                }
                it is SuccessState -> {
                    binding?.progressBar?.visibility = View.GONE
                    // Premium status is read at each success, so the adapter sees the current
                    // value whenever the list is redrawn.
                    val premium = quizViewModel.initialized
                    // The !! throws if no class is selected when a list arrives.
                    val product = applicationOf.userConfigRepository.getSelectedClass()!!.product
                    adapter.setData(it.data, premium, product)
                }
            }
        }
        downloadViewModel.quizDownloadStatusView.observe(viewLifecycleOwner) {
            when {
                it is ErrorStatus<*> -> {
                    it.errorMessage.getContentIfNotHandled()?.let { message ->
                        activity?.let { activity -> showSnackbar(activity, message) }
                    }
                }
                // Progress and success of a single-quiz download change nothing here. The row is
                // marked downloaded through onQuizDownloaded.
                it is LoadingState || it is SuccessState -> {
                }
            }
        }
        downloadViewModel.categoryDownloadStatusView.observe(viewLifecycleOwner) {
            when {
                it is ErrorStatus<*> -> {
                    it.errorMessage.getContentIfNotHandled()?.let { message ->
                        activity?.let { activity -> showSnackbar(activity, message) }
                    }
                }
                it is LoadingState -> {
                }
                it is SuccessState -> {
                    // On success the data is a quiz id, which is matched against the ids in the
                    // cached list.
                    val downloadId = it.data
                    // The quiz is no longer downloaded
                    val quizList = quizViewModel.quizListLiveData.value
                    when (quizList) {
                        is SuccessState -> {
                            val quizzes = quizList.data
                            // Only the first quiz with that id is changed. With no match, or while
                            // the list is not in SuccessState, nothing is re-posted.
                            quizzes?.find { quiz ->
                                quiz.id == downloadId
                            }?.apply {
                                isDownloaded = false
                                // The quiz is changed in place. Wrapping the same list in a new
                                // SuccessState makes observers redraw.
                                quizViewModel.quizListLiveData.setValue(SuccessState(quizzes))
                            }
                        }
                        else ->{}
                    }
                }
                else -> {
                }
            }
        }
        downloadViewModel.categoryQuizzesStatusView.observe(viewLifecycleOwner) {
            when {
                it is ErrorStatus<*> -> {
                    // Error sets the off icon and loading sets the progress icon, both on the
                    // toolbar used as the action bar. Success does not change the icon here.
                    binding?.toolbar?.menu?.findItem(R.id.action_download)?.setIcon(R.drawable.ic_download_off)
                    it.errorMessage.getContentIfNotHandled()?.let { message ->
                        activity?.let { activity -> showSnackbar(activity, message) }
                    }
                }
                it is LoadingState -> {
                    binding?.toolbar?.menu?.findItem(R.id.action_download)?.setIcon(R.drawable.ic_download_progress)
                }
                it is SuccessState -> {
                    // The ready downloads are queued, with a callback that reloads this chapter's
                    // list.
                    downloadManager.queue(it.data) { quizViewModel.loadQuizList(chapterId) }
                }
            }
        }
    }

    override fun startQuiz2(quiz: Quiz) {
        val context = context
        if (context != null) {
            // A null exercise id starts the quiz from the start. continueQuiz2 passes
            // currentExerciseId instead.
            val intent = QuizActivity.IntentFactory.createIntent(context, quiz.id, quiz.title, quiz.categoryId, null)
            startActivity(intent)
        }
    }

    override fun continueQuiz2(quiz: Quiz) {
        val context = context
        if (context != null) {
            val intent = QuizActivity.IntentFactory.createIntent(context, quiz.id, quiz.title, quiz.categoryId, quiz.currentExerciseId)
            startActivity(intent)
        }
    }

    override fun onQuizOpenClick(quizId: String) {
        // The click is ignored while the list is not in SuccessState, or when no quiz has that id.
        // Otherwise the delegate handles the found quiz.
        when (val q = quizViewModel.quizList.value) {
            is SuccessState -> {
                q.data?.find { it -> it.id == quizId }?.let { quiz ->
                    quizPresenter.onQuizClick(quiz)
                }
            }
            else ->{}
        }
    }

    override fun onQuizDeleteClick(quizId: String) {
        // The id is kept on the view model until the dialog is answered. Confirm deletes it
        // through deleteSelectedQuiz and cancel clears it.
        downloadViewModel.selectedQuizId = quizId

        AlertDialogFragment.newInstance(
            QUIZ_DELETE_REQUEST_CODE, getString(R.string.title_confirmation_quiz_delete),
            getString(R.string.message_confirmation_quiz_delete),
            getString(R.string.txt_delete), getString(R.string.txt_cancel)
        ).show(childFragmentManager, AlertDialogFragment.TAG)
    }

    override fun onQuizDownloadClick(quizId: String, quizTitle: String) {
        if (!quizViewModel.initialized) {
            PremiumAccessDialog.newInstance(
                PremiumAccessDialog.PremiumAccessType.QUIZ_DOWNLOAD,
                quizId,
                quizTitle
            ).show(parentFragmentManager, PremiumAccessDialog.TAG)
        }else {
                // apply makes the context the receiver, so this passed to checkSelfPermission
                // below is the context, not the fragment.
                context?.apply {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        if (shouldShowRequestPermissionRationale(
                                        Manifest.permission.POST_NOTIFICATIONS
                                )) {
                            // Stored before the dialog so the quiz is still known when the answer
                            // arrives in onDialogButtonClicked, possibly after the view was
                            // recreated.
                            downloadViewModel.pendingQuizIdTitle = Pair(quizId, quizTitle)
                            AlertDialogFragment.newInstance(QUIZ_DOWNLOAD_PERMISSION_REQUEST_CODE,
                                    getString(R.string.title_permission_notifications),
                                    getString(R.string.error_msg_permission_notifications_denied),
                                    getString(R.string.action_activate), getString(R.string.action_skip)
                            ).show(childFragmentManager, AlertDialogFragment.TAG)
                            // apply is inline, so this returns from onQuizDownloadClick itself. The
                            // download then waits for the dialog answer.
                            return
                        }
                    }
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                            && ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
                        // Stored before the request so the launcher's observer can find which quiz
                        // to download.
                        downloadViewModel.pendingQuizIdTitle = Pair(quizId, quizTitle)
                        notificationPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
                    } else {
                        downloadViewModel.startQuizDownload(quizId, quizTitle)
                    }
                }
        }

    }

    override fun onQuizDownloaded(quizId: String) {
        // Marks the downloaded quiz on the cached list and re-posts the same list in a new
        // SuccessState so observers redraw. Unknown ids and non-success states are ignored.
        when (val q = quizViewModel.quizListLiveData.value) {
            is SuccessState -> {
                q.data?.find { it -> it.id == quizId }?.let { quiz ->
                    quiz.isDownloaded = true
                    quizViewModel.quizListLiveData.setValue(SuccessState(q.data))
                }
            }
            else ->{}
        }
    }

    override fun onDialogButtonClicked(requestCode: Int, buttonType: AlertDialogFragment.ButtonType) {
        when (requestCode) {
            QUIZ_DOWNLOAD_PERMISSION_REQUEST_CODE -> {
                // A positive answer on Android 13+ requests the permission and leaves the pending
                // quiz for the launcher's result. Skip, or an older platform, downloads the
                // pending quiz without notifications.
                if (buttonType == AlertDialogFragment.ButtonType.POSITIVE && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    notificationPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
                } else {
                    downloadViewModel.pendingQuizIdTitle?.let { (quizId, quizTitle) ->
                        context?.let {
                            downloadViewModel.startQuizDownload(quizId, quizTitle)
                        }
                        // Cleared even when the fragment is detached and the download did not
                        // start, so a skipped request is not replayed later.
                        downloadViewModel.pendingQuizIdTitle = null
                    }
                }
            }
            QUIZ_DELETE_REQUEST_CODE ->{
                if (buttonType == AlertDialogFragment.ButtonType.POSITIVE) {
                    // Uses the id stored by onQuizDeleteClick, while cancel only clears it.
                    downloadViewModel.deleteSelectedQuiz()
                } else {
                    downloadViewModel.selectedQuizId = null
                }
            }
            CATEGORY_DOWNLOAD_PERMISSION_REQUEST_CODE ->{
                // The positive path requests the permission, and the fallback launcher downloads
                // after any answer. Any other answer downloads straight away if a context exists.
                if (buttonType == AlertDialogFragment.ButtonType.POSITIVE && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    fallbackPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
                } else {
                    context?.let {
                        downloadViewModel.startCategoryQuizzesDownload(chapterId, chapterTitle)
                    }
                }
            }
            else -> {
                // Request codes not handled here go to the delegate, whose own dialogs report
                // through this same callback.
                quizPresenter.onDialogButtonClick(requestCode, buttonType)
            }
        }
    }

    override fun onResult(requestCode: Int, token: KeycloakToken) {
        // The token is not used. Only the request code is forwarded.
        quizPresenter.onActivityResult(requestCode)
    }

    companion object {
        val TAG: String = ChapterQuizFragment::class.java.simpleName

        /** The quiz list of a chapter, as its link in the revision tab opens it. */
        fun newInstance(chapterId: String, chapterTitle: String) = ChapterQuizFragment().apply {
            // These keys must match the ones the lazy chapterId and chapterTitle read.
            arguments = bundleOf("CHAPTER_ID" to chapterId, "CHAPTER_TITLE" to chapterTitle)
        }

        /**
         * The three codes are distinct so onDialogButtonClicked can tell the dialogs apart. A code
         * equal to one of these would be handled here and never reach quizPresenter.
         */
        private const val QUIZ_DELETE_REQUEST_CODE = 3425
        private const val CATEGORY_DOWNLOAD_PERMISSION_REQUEST_CODE = 8734
        private const val QUIZ_DOWNLOAD_PERMISSION_REQUEST_CODE = 8756
    }
}
