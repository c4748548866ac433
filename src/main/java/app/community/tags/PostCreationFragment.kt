/*
 * Hosts the text and content step of post creation: a text field plus a markdown content area
 * driven by a MarkdownEditorDelegate, shaped by the post type and topic passed as arguments.
 * onCreateView inflates the views, attaches listeners and hands the delegate the views, both
 * result launchers and a hint. Content is saved to and restored from the instance state as a
 * PostContentState. validateContent checks the markdown, then the text field, and scrolls the
 * hosting PostCreationActivity to the failing area.
 */
package app.community.tags

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import app.binding.FormCardBinding
import app.community.editor.MarkdownEditorDelegate
import app.ui4.getParcelableCompat
import app.ui4.getSerializableCompat
import app.ui4.hideKeyboard
import com.garrino.education.community.R
import com.garrino.education.community.community.creation.PostCreationActivity
import community.model.PostType
import app.community.editor.CameraCaptureContract
import app.community.editor.DocumentPickerContract
import com.garrino.education.community.community.creation.contentLayout
import com.garrino.education.community.community.creation.scrollView
import app.community.tags.TitleEditorActionListener as EditorActionListener

class PostCreationFragment : Fragment() {

    companion object {
        val TAG: String = PostCreationFragment::class.java.simpleName

        /** The content step of a new post of [postType] on [topic] (arguments POST_TYPE, POST_TOPIC). */
        fun newInstance(postType: PostType, topic: PostTopic) = PostCreationFragment().apply {
            // These keys must match the ones read by postType and postTopic, which require both
            // values through !!.
            arguments = Bundle().apply {
                putSerializable("POST_TYPE", postType)
                putSerializable("POST_TOPIC", topic)
            }
        }
    }

    /**
     * Set in onCreateView and nulled in onDestroyView, so most members reach views through safe
     * calls.
     */
    @JvmField var binding: FormCardBinding? = null

    /**
     * Read lazily on first use; a missing or wrongly typed argument throws NullPointerException.
     */
    private val postType by lazy { requireArguments().getSerializableCompat("POST_TYPE", PostType::class.java)!! }
    private val postTopic by lazy { requireArguments().getSerializableCompat("POST_TOPIC", PostTopic::class.java)!! }

    val presenter by lazy { MarkdownEditorDelegate() }

    /**
     * Both launchers are registered as fields, as registerForActivityResult must run before the
     * fragment is started; their own callbacks are empty, and each contract is given presenter.
     */
    private val cameraLauncher = registerForActivityResult(DocumentPickerContract(presenter)) { }
    private val galleryLauncher = registerForActivityResult(
        CameraCaptureContract(presenter),
        { }
    )

    override
    fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FormCardBinding.inflate(inflater, container, false)
        when (postTopic) {
            PostTopic.SCHOLAR_SUPPORT -> binding?.inputLayout?.setHint(R.string.post_creation_scholar_support_hint)
            PostTopic.ORIENTATION -> binding?.inputLayout?.setHint(R.string.post_creation_orientation_hint)
        }
        // Shows a count of 0 against the post_creation_max_chars limit before any typing.
        binding?.labelText?.text =
            getString(R.string.post_creation_character_count, 0, resources.getInteger(R.integer.post_creation_max_chars))
        binding?.inputEditText?.addTextChangedListener(CharCounterWatcher(this))
        binding?.inputEditText?.onFocusChangeListener = FocusChangeListener(this)
        binding?.inputEditText?.setOnEditorActionListener(EditorActionListener(this))
        binding?.thirdCardView?.setOnClickListener(ContentCardClickListener(0, this))
        // The content hint is chosen from the type and topic pair; for example, RESOURCE with
        // ORIENTATION gives certitude_brief_resource_orientation, and any pair outside the four
        // listed throws IllegalStateException.
        val hint = when {
            (postType == PostType.QUESTION) && (postTopic == PostTopic.SCHOLAR_SUPPORT) -> getString(R.string.certitude_brief_question_scool)
            (postType == PostType.QUESTION) && (postTopic == PostTopic.ORIENTATION) -> getString(R.string.certitude_brief_question_orientation)
            (postType == PostType.RESOURCE) && (postTopic == PostTopic.SCHOLAR_SUPPORT) -> getString(R.string.certitude_brief_resource_scool)
            (postType == PostType.RESOURCE) && (postTopic == PostTopic.ORIENTATION) -> getString(R.string.certitude_brief_resource_orientation)
            else -> error("Unhandled case postType = $postType && postTopic = $postTopic")
        }
        // binding!! relies on the assignment at the top of this method.
        presenter.setup(
            requireActivity() as AppCompatActivity,
            binding!!.cameraButton,
            binding!!.imageButton,
            binding!!.contentContainer,
            hint,
            cameraLauncher,
            galleryLauncher,
            ContentChangedListener(this)
        )
        binding?.firstText?.setOnClickListener(ContentCardClickListener(0, this))
        return binding?.root
    }

    /**
     * presenter.clear() runs while binding is still set; afterwards, calls that go through binding
     * do nothing.
     */
    override fun onDestroyView() {
        presenter.clear()
        binding = null
        super.onDestroyView()
    }

    /**
     * Stores the current text and content under STATE_CONTENT_DATA for onViewStateRestored,
     * passing false for fixItAndExport.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        outState.putParcelable("STATE_CONTENT_DATA", collectContentData(false))
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // Restores only if saved state exists, and reloads the markdown only while a context is
        // available.
        savedInstanceState?.getParcelableCompat("STATE_CONTENT_DATA", PostContentState::class.java)?.let {
            binding?.inputEditText?.setText(it.text)
            context?.let { context ->
                presenter.loadMarkdown(context, it.markdown, it.uriList, it.fileBeingCapturedPath)
            }
        }
    }

    fun showPlaceholder() {
        binding?.group?.isGone = true
        binding?.secondText?.isGone = true
        binding?.firstText?.isVisible = true
        presenter.contentContainer?.hideKeyboard()
    }

    /**
     * With no view, the text is the string "null", since toString() on a null receiver yields
     * that.
     */
    fun collectContentData(fixItAndExport: Boolean) = presenter.buildContent(fixItAndExport).run {
        PostContentState(binding?.inputEditText?.text.toString(), markdown, uriList, fileBeingCapturedPath)
    }

    /**
     * Without a context nothing changes; a null or blank message hides secondText and resets the
     * stroke to neutral_30, otherwise the message is shown with a red_1 stroke.
     */
    fun showError(errorMessage: String?) {
        val context = context ?: return
        if (errorMessage.isNullOrBlank()) {
            binding?.secondText?.isVisible = false
            binding?.secondCardView?.strokeColor = ContextCompat.getColor(context, R.color.neutral_30)
        } else {
            binding?.secondText?.isVisible = true
            binding?.secondText?.text = errorMessage
            binding?.secondCardView?.strokeColor = ContextCompat.getColor(context, R.color.red_1)
        }
    }

    /**
     * Markdown is checked before the text field, each needing at least 10 characters. For example,
     * 9 markdown characters show a type-specific error and scroll to the bottom of contentLayout.
     * Valid markdown with a 5-character text shows no error and scrolls to the top.
     */
    fun validateContent(): Boolean {
        showError(null)
        val markdownText = presenter.getMarkdownText()
        return when {
            markdownText.length < 10 -> {
                showError(
                    getString(
                        when (postType) {
                            PostType.QUESTION -> R.string.en_post_creation_question_too_short_error
                            PostType.RESOURCE -> R.string.en_post_creation_resource_too_short_error
                        }
                    )
                )
                val postCreationActivity = activity as? PostCreationActivity
                postCreationActivity?.binding?.scrollView?.scrollTo(postCreationActivity.binding.contentLayout.left, postCreationActivity.binding.contentLayout.bottom)
                false
            }
            else -> if (binding?.inputEditText?.text.toString().length < 10) {
                val postCreationActivity = activity as? PostCreationActivity
                postCreationActivity?.binding?.scrollView?.scrollTo(postCreationActivity.binding.contentLayout.left, postCreationActivity.binding.contentLayout.top)
                false
            } else true
        }
    }

}
