package com.garrino.education.community.community.detail

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.auth.dialog.ConnectedAccessDialogFragment
import app.binding.ActivityPostDetailBinding
import app.community.detail.CoroutineErrorLogger
import app.community.detail.CharterClickListener
import app.community.detail.DeletePostEventHandler
import app.community.detail.PostDetailTouchListener
import app.community.detail.PostEventHandler
import app.community.detail.ScrollToBottomAction
import app.community.detail.PostClickListener
import app.community.editor.CameraCaptureContract
import app.community.editor.DocumentPickerContract
import app.community.editor.MarkdownEditorDelegate
import app.ui4.showKeyboard
import app.ui4.showSnackbar
import base.request.ErrorStatus
import base.request.SuccessState
import base.request.LoadingState
import base.request.Result
import base.request.UiState
import com.garrino.education.community.R
import app.ui4.getEducationApplication
import dialog.AuthDialog
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

/**
 * One post of the community with its responses, page by page: the post, a footer with its counts,
 * the responses and an add-response card. Claps on the post and on responses are collected and
 * sent by the view model; deleting asks for a confirmation first. Under the list, a panel answers
 * the post: its editor opens collapsed and is dragged up to the whole screen; reporting from the
 * menus needs a signed-in user.
 *
 * Results for the caller: RESULT_POST_DELETED when the post was deleted, RESULT_POST_CLAP_COUNT and
 * RESULT_POST_RESPONSE_COUNT with the post's counts as last shown.
 */
class PostDetailActivity : AppCompatActivity(), AuthDialog.Listener, SetPseudoDialogFragment.PseudoSetListener {

    lateinit var binding: ActivityPostDetailBinding
        private set

    private val postId: String by lazy { intent.getStringExtra(EXTRA_POST_ID).orEmpty() }

    val postDetailViewModel: PostDetailViewModel by viewModels {
        PostDetailViewModel.PostDetailViewModelFactory(getEducationApplication(), postId)
    }

    val viewModel: PostDetailViewModel get() = postDetailViewModel

    /**
     * The list's adapter. The collectors of this screen read it under this name.
     */
    lateinit var feedViewModel: PostDetailAdapter
        private set

    val adapter: PostDetailAdapter get() = feedViewModel

    @JvmField
    var postDeleted = false

    /** The response editor of the panel under the list: text blocks and at most three pictures. */
    val editorDelegate = MarkdownEditorDelegate()

    /** The response editor, under the name the send action reads it by. */
    val editorViewModel: MarkdownEditorDelegate get() = editorDelegate

    // Registered while the activity is constructed, as the Activity Result API requires.
    private val browseFileRequest = registerForActivityResult(DocumentPickerContract(editorDelegate)) { }
    private val takePictureRequest = registerForActivityResult(CameraCaptureContract(editorDelegate)) { }

    /** The height of the line between the list and the panel, given back when the panel collapses. */
    private var spacerHeight = 0

    private val errorLogger = CoroutineErrorLogger(CoroutineExceptionHandler.Key)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPostDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.title = intent.getStringExtra(EXTRA_TITLE)

        feedViewModel = PostDetailAdapter(
            context = this,
            openResponseEditor = AddResponseListener { openResponseEditor() },
            onPostQuestionClick = { openResponseEditor() },
            isUserConnected = { getEducationApplication().userRepository.isLoggedIn() },
            displayConnectedAccessDialog = { displayConnectedAccessDialog() },
            addPostClap = { postDetailViewModel.addPostClap() },
            addResponseClap = ClapCountIncrementer(this),
            // Reporting needs a signed-in user: the others get the login dialog instead.
            reportListener = ReportListener { target, contentId, contentName ->
                if (getEducationApplication().userRepository.isLoggedIn()) {
                    SubmitReportAction(this).invoke(target, contentId, contentName)
                } else {
                    PostDetailReportAction(this).invoke()
                }
            },
            deletePost = ShowConfirmDialog(this),
            deleteResponse = ShowEditDialog(this),
        )
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = feedViewModel

        val scrollToBottom = ScrollToBottomAction(this)
        editorDelegate.setup(
            this,
            binding.cameraButton,
            binding.galleryButton,
            binding.contentContainer,
            getString(R.string.answer_field_placeholder),
            browseFileRequest,
            takePictureRequest,
        ) { scrollToBottom.invoke() }
        spacerHeight = binding.spacer.layoutParams.height
        binding.openEditorButton.setOnClickListener { openResponseEditor() }
        binding.editorContainer.setOnTouchListener(PostDetailTouchListener(this))
        binding.charterLink.setOnClickListener(CharterClickListener(this))
        binding.sendButton.setOnClickListener(PostClickListener(0, this))

        lifecycleScope.launch(errorLogger) { collectPostDetailDisplay() }
        lifecycleScope.launch(errorLogger) { launchResponseStateObserver() }
        lifecycleScope.launch(errorLogger) { collectClapState() }
        lifecycleScope.launch(errorLogger) { collectClapCounts() }

        val deletePostEventHandler = DeletePostEventHandler(this)
        postDetailViewModel.deleteEvents.observe(this) { deletePostEventHandler.invoke(it) }
        postDetailViewModel.moderationEvents.observe(this) { onResponseDeleteState(it) }
        val postEventHandler = PostEventHandler(this)
        postDetailViewModel.createEvents.observe(this) { state ->
            postEventHandler.invoke(state)
            // A sent response closes the editor: the panel gives back the height it was dragged to.
            if (state is SuccessState) showCollapsed()
        }
    }

    /**
     * A deleted response shows a message and reloads the list.
     */
    private fun onResponseDeleteState(state: UiState<Result<Boolean>>?) {
        when (state) {
            is ErrorStatus -> {
                hideLoading()
                state.errorMessage.getContentIfNotHandled()?.let { message -> showSnackbar(message) }
            }

            is LoadingState -> showLoading()

            is SuccessState -> {
                hideLoading()
                if (state.data.getContentIfNotHandled() != null) {
                    showSnackbar(getString(R.string.post_detail_update_success))
                    postDetailViewModel.refresh()
                }
            }
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }

    /**
     * The post's counts as last shown go back to the caller, so its row can be updated in place.
     */
    override fun finish() {
        if (!postDeleted) {
            feedViewModel.snapshot().filterIsInstance<PostDetailAdapter.Item.PostDetailBottom>().firstOrNull()
                ?.let { bottom ->
                    setResult(RESULT_OK, Intent().apply {
                        putExtra(RESULT_POST_CLAP_COUNT, bottom.clapCount)
                        putExtra(RESULT_POST_RESPONSE_COUNT, bottom.responseCount)
                    })
                }
        }
        super.finish()
    }

    override fun onDialogButtonClicked(requestCode: Int, buttonType: AuthDialog.ButtonType) {
        if (buttonType != AuthDialog.ButtonType.POSITIVE) return
        when (requestCode) {
            REQUEST_DELETE_POST -> postDetailViewModel.deletePost()
            REQUEST_DELETE_RESPONSE -> postDetailViewModel.selectedResponseId?.let {
                postDetailViewModel.deleteResponse(it)
            }
        }
    }

    fun showEmptyState() {
        binding.recyclerView.isVisible = false
        binding.loadingView.isVisible = true
    }

    fun showContentState() {
        binding.recyclerView.isVisible = true
    }

    fun showLoading() {
        binding.loadingView.isVisible = true
    }

    fun hideLoading() {
        binding.loadingView.isVisible = false
    }

    /** Reloads the post and its responses from the first page. */
    fun refresh() {
        feedViewModel.refresh()
    }

    fun refreshPost() = refresh()

    private fun displayConnectedAccessDialog() {
        ConnectedAccessDialogFragment().show(supportFragmentManager, ConnectedAccessDialogFragment.TAG)
    }

    /**
     * Opens the response editor, collapsed, for a signed-in user; one who has no community pseudo
     * yet picks one first (SetPseudoDialogFragment, which calls [onPseudoSet] once it is saved).
     */
    private fun openResponseEditor() {
        if (!getEducationApplication().userRepository.isLoggedIn()) {
            displayConnectedAccessDialog()
            return
        }
        lifecycleScope.launch(errorLogger) {
            if (postDetailViewModel.loadPseudo().isNullOrBlank()) {
                SetPseudoDialogFragment().show(supportFragmentManager, SetPseudoDialogFragment.TAG)
            } else {
                showEditor()
            }
        }
    }

    override fun onPseudoSet() = showEditor()

    private fun showEditor() {
        binding.openEditorButton.isVisible = false
        binding.editorContainer.isVisible = true
        showCollapsed()
        binding.contentContainer.getChildAt(binding.contentContainer.childCount - 1)?.showKeyboard()
    }

    /** The response panel at full height: the whole area under the toolbar. */
    fun showFull() {
        showPanelContent()
        binding.panel.updateLayoutParams { height = binding.container.measuredHeight }
        binding.spacer.updateLayoutParams { height = 0 }
    }

    /** The response panel collapsed: as tall as what the editor holds, under the list. */
    fun showCollapsed() {
        showPanelContent()
        binding.panel.updateLayoutParams { height = ViewGroup.LayoutParams.WRAP_CONTENT }
        binding.spacer.updateLayoutParams { height = spacerHeight }
    }

    private fun showPanelContent() {
        binding.content.isVisible = true
        binding.loading.isVisible = false
        binding.error.isVisible = false
    }

    /**
     * Once the text fills the screen, the editor keeps half of the area under the toolbar and its
     * text scrolls (a sent response gives both heights back to the content).
     */
    fun limitEditorHeight() {
        binding.inputContainer.updateLayoutParams { height = binding.container.measuredHeight / 2 }
        binding.scrollView.updateLayoutParams { height = ViewGroup.LayoutParams.MATCH_PARENT }
    }

    companion object {
        const val INIT_TRIGGER = 1

        @JvmStatic
        fun showLoading(activity: PostDetailActivity) = activity.showLoading()

        @JvmStatic
        fun hideLoading(activity: PostDetailActivity) = activity.hideLoading()

        /** Height in pixels under which a dragged response panel collapses. */
        const val COLLAPSED_HEIGHT = 200

        const val REQUEST_DELETE_POST = 7579
        const val REQUEST_DELETE_RESPONSE = 7580

        private const val EXTRA_POST_ID = "POST_ID"
        private const val EXTRA_TITLE = "POST_TITLE"
        const val EXTRA_RESPONSE_ID = "RESPONSE_ID_TO_SCROLL_TO"

        const val RESULT_POST_DELETED = "RESULT_POST_DELETED"
        const val RESULT_POST_CLAP_COUNT = "RESULT_POST_CLAP_COUNT"
        const val RESULT_POST_RESPONSE_COUNT = "RESULT_POST_RESPONSE_COUNT"

        /**
         * Opens the post [postId]; [authorUserName] is the name shown in the title bar (the callers
         * pass the post's title) and [responseId], when given, the response to scroll to.
         */
        @JvmStatic
        fun createIntent(context: Context, postId: String, authorUserName: String?, responseId: String?): Intent =
            Intent(context, PostDetailActivity::class.java).apply {
                putExtra(EXTRA_POST_ID, postId)
                putExtra(EXTRA_TITLE, authorUserName)
                responseId?.let { putExtra(EXTRA_RESPONSE_ID, it) }
            }
    }
}
