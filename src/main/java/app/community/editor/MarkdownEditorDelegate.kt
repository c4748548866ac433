/*
 * A block-based post editor. The container's children alternate between text blocks and image
 * frames, and each frame's ImageView tag holds its Uri. setup must run first: it stores the
 * activity, container and launchers, and setHint resets the container to a single hinted text
 * block. New images pass through addImageIfValid, which sizes them and calls insertImages to split
 * the focused text at the cursor. buildContent turns the blocks into markdown with numbered file
 * placeholders and a Uri list, and loadMarkdown rebuilds blocks from that pair. Every change
 * reaches the host through onContentChangedListener.
 */
package app.community.editor
import com.garrino.education.community.R

import dialog.AuthDialog as DsDialog
import app.auth.dialog.LoadingDialogFragment
import app.community.editor.EditorImageItemBinding as FrameBinding
import app.binding.SearchItemBinding
import app.community.tags.PostCreationFragment
import app.ui4.showKeyboard
import app.ui4.showSnackbar
import app.util2.logInfo
import com.squareup.picasso.Picasso
import androidx.exifinterface.media.ExifInterface
import androidx.fragment.app.Fragment
import androidx.fragment.app.findFragment

import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.children
import androidx.core.widget.doAfterTextChanged

import java.io.FileNotFoundException

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Holds no views of its own and reaches them through contentContainer and activity, so most
 * methods return early or give empty results while these are null, as they are before setup and
 * after clear.
 */
class MarkdownEditorDelegate {
    var contentContainer: LinearLayout? = null
    var title: String? = null
    /**
     * Called after text edits, image inserts and deletions, and loads, so the host can re-check
     * the content.
     */
    var onContentChangedListener : (() -> Unit) = {}

    private var hint: String? = null
    internal var activity : AppCompatActivity? = null
    var browseFileRequest: ActivityResultLauncher<Unit>? = null
    var takePictureRequest: ActivityResultLauncher<Unit>? = null

    private var galleryImageButton: View? = null
    private var cameraPictureButton: View? = null

    companion object {
        val imageMimeTypes = arrayOf("image/jpeg", "image/jpg", "image/png")

        val TAG: String = MarkdownEditorDelegate::class.java.simpleName
    }

    /**
     * Must run before any content or image method. The two buttons check the image limit before
     * launching a picker or the camera.
     */
    fun setup(
        activity : AppCompatActivity,
        addCameraPictureButton : View,
        addGalleryImageButton : View,

        contentContainer: LinearLayout,
        hint : String,
        browseFileRequest: ActivityResultLauncher<Unit>,
        takePictureRequest: ActivityResultLauncher<Unit>,
        onContentChangedListener : (() -> Unit)
    ) {
        this.cameraPictureButton = addCameraPictureButton
        this.galleryImageButton = addGalleryImageButton
        this.contentContainer = contentContainer
        this.activity = activity
        this.browseFileRequest = browseFileRequest
        this.takePictureRequest = takePictureRequest
        this.onContentChangedListener = onContentChangedListener
        // Runs after contentContainer and activity are assigned, because it needs both to build
        // the first text block.
        setHint(hint)

        galleryImageButton?.setOnClickListener {
            // When the limit is reached, isImageLimitReached shows its own dialog, so the click
            // simply launches nothing.
            if (isImageLimitReached() == false) {
                this.browseFileRequest?.launch(Unit)
            }
        }
        cameraPictureButton?.setOnClickListener {
            if (isImageLimitReached() == false) {
                this.takePictureRequest?.launch(Unit)
            }
        }
    }

    /**
     * Discards all current blocks and recreates one empty text block carrying the hint. The
     * container's click and hierarchy listeners are installed again here, replacing earlier ones.
     */
    fun setHint(hint: String?) {
        this.hint = hint
        contentContainer?.removeAllViews()

        activity?.let {
            val initialItem = SearchItemBinding.inflate(LayoutInflater.from(it), contentContainer, true)
            val editText = initialItem.root
            editText.hint = hint
            editText.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) { }
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) { }
                override fun afterTextChanged(editable: Editable?) {
                    onContentChangedListener()
                }
            })
        }

        // A tap on the container leaves focus alone if any text block already has it. Otherwise it
        // moves the cursor into the last child, provided that child is a text block.
        contentContainer?.setOnClickListener { contentContainer?.let {
            for (i in 0 until it.childCount) {
                val child = it.getChildAt(i) as? EditText ?: continue
                if (child.isFocused) {
                    return@setOnClickListener
                }
            }

            // Nothing focused yet: put the cursor into the last text item
            val child = it.getChildAt(it.childCount - 1) as? EditText ?: return@let
            // The selection is read now and reapplied in a posted call, together with the
            // keyboard, so both happen after the current click is handled.
            val lastCursorPosition = child.selectionEnd
            child.post {
                child.setSelection(lastCursorPosition)
                child.showKeyboard()
            }
        } }

        // The hint shows only while the container has one child. Adding a second child clears the
        // hint on every text block. A removal that leaves exactly one text block restores it.
        contentContainer?.setOnHierarchyChangeListener(object : ViewGroup.OnHierarchyChangeListener {
            override fun onChildViewAdded(parent: View, child: View) {
                contentContainer?.let {
                    if (it.childCount <= 1) {
                        return
                    }
                    for (i in 0 until it.childCount) {
                        val child = it.getChildAt(i) as? EditText ?: continue
                        child.hint = null
                        // Relayout is posted after the hint is cleared, so each block is measured
                        // again without it.
                        child.post { child.requestLayout() }
                    }
                }
            }

            override fun onChildViewRemoved(parent: View?, child: View?) {
                contentContainer?.let {
                    if (it.childCount != 1) {
                        return
                    }
                    val editText = contentContainer?.getChildAt(0) as? EditText ?: return
                    editText.hint = hint
                }
            }
        })
    }

    /**
     * Always adds one new empty text block along with the images, so typing can continue after
     * them.
     */
    private fun insertImages(uriList: List<Uri>) {
        val delegateActivity = activity ?: return
        val contentContainer = contentContainer ?: return

        val inflater = LayoutInflater.from(delegateActivity)
        // This is an index among all children, not just text blocks, and is -1 when no text block
        // has focus.
        var previousFocusItemIndex = contentContainer.children.indexOfFirst { it is EditText && it.isFocused }

        val initialItem = SearchItemBinding.inflate(inflater, contentContainer, false)
        initialItem.root.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) { }
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) { }
            override fun afterTextChanged(editable: Editable?) {
                onContentChangedListener()
            }
        })

        // With no focused block, the images go at the end, followed by the new text block.
        if (previousFocusItemIndex == -1) {
            for (uri in uriList) {
                val item = InflateImageItem(inflater, uri)
                contentContainer.addView(item)
            }
            contentContainer.addView(initialItem.root)
        } else {
            val focusedView = contentContainer.getChildAt(previousFocusItemIndex) as EditText
            val cursorPosition = focusedView.selectionEnd
            // Split the focused text at the cursor so the images land in between
            if (cursorPosition < focusedView.text.length) {
                val previousFocusedViewString = focusedView.text.subSequence(0, cursorPosition).toString()
                val nextViewString = focusedView.text.subSequence(cursorPosition, focusedView.text.length).toString()
                focusedView.setText(previousFocusedViewString)
                initialItem.root.setText(nextViewString)
            }

            // The text block goes in first, then each image at the growing index pushes it further
            // down. Example: focus at 2 with two images gives images at 3 and 4 and the text block
            // at 5.
            var nextViewIndex = previousFocusItemIndex + 1
            contentContainer.addView(initialItem.root, nextViewIndex)
            for (uri in uriList) {
                val imageItem = InflateImageItem(inflater, uri)
                contentContainer.addView(imageItem, nextViewIndex++)
            }
            // A focused block left empty, for example when the cursor was at position 0, is
            // removed so no empty block sits before the images.
            if (focusedView.text.isEmpty()) {
                contentContainer.removeView(focusedView)
            }
        }

        // Posted so the keyboard opens once the new block is attached. The listener then sees all
        // inserts at once.
        initialItem.root.post {
            initialItem.root.showKeyboard()
            onContentChangedListener()
        }
    }

    /**
     * Does nothing when the activity was cleared or no dialog with LoadingDialogFragment.TAG
     * exists.
     */
    internal fun dismissLoadingDialog() {
        // The dialog's show is committed later; an import done first would find no dialog to close.
        activity?.supportFragmentManager?.executePendingTransactions()
        (activity?.supportFragmentManager?.findFragmentByTag(LoadingDialogFragment.TAG) as? LoadingDialogFragment)?.dismiss()
    }

    /**
     * Counts children whose ImageView tag is a Uri, which are the image frames. At three or more
     * it shows a dialog and returns true. Example: two images give false, three give true plus the
     * dialog.
     */
    fun isImageLimitReached(): Boolean {
        val contentContainer = contentContainer
        val imageCount = contentContainer?.children?.count {
            it.findViewById<ImageView>(R.id.imageView)?.tag is Uri
        } ?: 0
        if (imageCount >= 3) {
            activity?.let {
                DsDialog.newInstance(
                    3673,
                    it.getString(R.string.reach_limit_image_title),
                    it.getString(R.string.reach_limit_numbers_image_content),
                    it.getString(R.string.ok),
                    null
                ).show(it.supportFragmentManager, DsDialog.TAG)
            }
            return true
        }
        return false
    }

    /**
     * The result tells the caller whether the source file may be deleted. It is true when
     * CompressImageCoroutine returned a different path, or when the image was rejected as too
     * large. It is false when the same file is now shown in the editor or there is no activity.
     */
    internal suspend fun addImageIfValid(uri: Uri): Boolean {
        var hasCroppedImage = false
        val activity = activity
        activity ?: return hasCroppedImage

        // The Uri to insert comes from CompressImageCoroutine, which runs on the IO dispatcher.
        // The rest of the method continues in the caller's context.
        val croppedUri = withContext(Dispatchers.IO) { CompressImageCoroutine(this@MarkdownEditorDelegate, uri, activity)() }
        hasCroppedImage = uri.path != croppedUri.path

        val fileSize = getFileSize(croppedUri)
        when {
            // When the size cannot be read, the image is still inserted, but a snackbar warns
            // about its size.
            fileSize == null -> {
                insertImages(listOf(croppedUri))
                this.activity?.let {
                    it.showSnackbar(activity.getString(R.string.attachment_image_size_warning))
                }
            }
            // Above 5,000,000 bytes, for example 6,000,000, the image is not inserted and a dialog
            // is shown. The method returns true so the file gets deleted.
            fileSize > 5_000_000 -> {
                hasCroppedImage = true
                DsDialog.newInstance(
                    3672,
                    activity.getString(R.string.reach_limit_image_title),
                    activity.getString(R.string.reach_limit_image_content),
                    activity.getString(R.string.ok),
                    null
                ).show(activity.supportFragmentManager, DsDialog.TAG)
            }
            else -> {
                insertImages(listOf(croppedUri))
            }
        }

        return hasCroppedImage
    }

    /**
     * Walks the children in order. Text blocks are added verbatim, and each image frame becomes
     * ![]({{fileN}}), where N is its index in imageUrls. Children that are neither are logged and
     * add no text. With withEmptyLine, "\n\n" follows each child except empty text blocks, and the
     * last one is trimmed. Example: "Hi", an image and an empty block give "Hi\n\n![]({{file0}})"
     * with one Uri. Without the flag the same content gives "Hi![]({{file0}})".
     */
    fun buildContent(withEmptyLine: Boolean): MarkdownEditorData {
        val imageUrls = arrayListOf<Uri>()
        var markdown = ""
        for (childIndex in 0 until (contentContainer?.childCount ?: 0)) {
            val contentItem = contentContainer?.getChildAt(childIndex) ?: break
            val isFilterableContent = contentItem is EditText
            if (isFilterableContent) {
                markdown += (contentItem as EditText).text
            } else {
                when (val imageUri = contentItem.findViewById<ImageView>(R.id.imageView)?.tag) {
                    is Uri -> {
                        imageUrls += imageUri
                        val index = imageUrls.size - 1
                        markdown += "![]({{file$index}})"
                    }
                    else -> {
                        logInfo(PostCreationFragment.TAG, "Unexpected view $contentItem}")
                    }
                }
            }
            if (withEmptyLine) {
                val text = (contentItem as? EditText)?.text
                if (text == null || text.isNotEmpty()) {
                    markdown += "\n\n"
                }
            }
        }
        return MarkdownEditorData(markdown.removeSuffix("\n\n"), title, imageUrls)
    }


    /**
     * Reverses buildContent by rebuilding the blocks from markdown and uriList, replacing all
     * current views. The title is stored as given.
     */
    fun loadMarkdown(context: Context, markdown: String, uriList: ArrayList<Uri>, title: String?) {
        this.title = title

        val inflater = LayoutInflater.from(context)
        // Zero-width lookbehind and lookahead split on both sides of each placeholder without
        // consuming it. So "Hi![]({{file0}})there" gives "Hi", "![]({{file0}})" and "there". Text
        // between placeholders, including "\n\n" separators, stays inside the text pieces.
        val replacements = Regex("(?<=(!\\[]\\(\\{\\{file(\\d)\\}\\}\\)))|(?=(!\\[]\\(\\{\\{file(\\d)\\}\\}\\)))").split(markdown)
        val pattern = Regex("!\\[]\\(\\{\\{file(\\d)\\}\\}\\)")

        contentContainer?.apply {
            removeAllViews()
            for (replacement in replacements) {
                // The placeholder pattern accepts a single digit, so only file0 to file9 are read
                // as images. Other pieces become text blocks.
                val imageUrl = pattern.find(replacement)?.groupValues?.getOrNull(1)?.toIntOrNull()

                if (imageUrl == null) {
                    val item = SearchItemBinding.inflate(inflater, this, true)
                    item.root.setText(replacement)
                    item.root.doAfterTextChanged { onContentChangedListener() }
                } else {
                    // A placeholder whose index has no Uri in uriList is dropped, and no block is
                    // added for it.
                    val uri = uriList.getOrNull(imageUrl)
                    if (uri != null) {
                        addView(InflateImageItem(inflater, uri))
                    }
                }
            }
            // One empty text block always closes the content and takes the keyboard, so there is a
            // place to type after a trailing image.
            val item = SearchItemBinding.inflate(inflater, this, true)
            item.root.doAfterTextChanged { onContentChangedListener() }
            item.root.showKeyboard()
        }

        onContentChangedListener()
    }

    /**
     * Builds an image frame without attaching it, and returns null when there is no container.
     * Picasso loads the picture asynchronously. The Uri stored as the tag is what buildContent and
     * isImageLimitReached read back.
     */
    private fun InflateImageItem(inflater: LayoutInflater, uri: Uri): FrameLayout? {
        val container = this.contentContainer ?: return null

        val item = FrameBinding.inflate(inflater, container, false)
        Picasso.get()
            .load(uri)
            .into(item.imageView)
        item.imageView.tag = uri
        item.deleteButton.setOnClickListener {
            val itemContainer = container
            val deletedView = item.root
            val viewIndex = container.indexOfChild(deletedView)
            // The neighbour to focus is found before removal. It is the next child, or the
            // previous one when the image is last. Example: in text, image, text, deleting the
            // image at 1 focuses the text at 2 with the cursor at its end.
            val deletedViewIndex = if (viewIndex >= itemContainer.childCount - 1) {
                viewIndex - 1
            } else {
                viewIndex + 1
            }
            val nextTextView = itemContainer.getChildAt(deletedViewIndex) as? EditText
            itemContainer.removeView(deletedView)
            onContentChangedListener()
            if (nextTextView != null) {
                nextTextView.showKeyboard()
                nextTextView.setSelection(nextTextView.text.length)
            }
        }
        return item.root
    }

    /**
     * Joins the text of every child with the default ", " separator, and image frames add empty
     * strings. Example: "a", an image and "b" give "a, , b". The result is an empty string when
     * there is no container.
     */
    fun getMarkdownText(): String {
        return contentContainer?.children?.joinToString { contentItem ->
            (contentItem as? EditText)?.text ?: ""
        } ?: ""
    }

    /**
     * Opens the stream once and closes it through use. A null stream or any orientation other than
     * the three listed values gives 0 degrees.
     */
    @Throws(FileNotFoundException::class) fun getImageRotation(uri: Uri, context: Context): Float {
        val inputStream = context.contentResolver.openInputStream(uri)
        val orientation = inputStream?.use { ExifInterface(it).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL) }
        // EXIF orientation codes
        return when (orientation) {
            6 -> 90f
            3 -> 180f
            8 -> 270f
            else -> 0f
        }
    }

    /**
     * Reads the OpenableColumns.SIZE column of the first row from the content resolver. The result
     * is null when the activity was cleared or the query returns no cursor.
     */
    fun getFileSize(uri: Uri): Long? {
        val delegateActivity = activity
        delegateActivity ?: return null
        delegateActivity.contentResolver.query(uri, null, null, null, null)?.use {
            it.moveToFirst()
            val sizeIndex: Int = it.getColumnIndexOrThrow(OpenableColumns.SIZE)
            return if (sizeIndex >= 0) {
                it.getLong(sizeIndex)
            } else {
                null
            }
        }
        return null
    }


    /** The fragment whose view holds the editor, if any (the post creation content step). */
    internal val fragment: Fragment?
        get() = contentContainer?.let { runCatching { it.findFragment<Fragment>() }.getOrNull() }

    /** The post body as plain text (the text blocks), read to decide whether it may be sent. */
    @JvmName("getBodyText")
    fun getTitle(): String = getMarkdownText()

    /** Drops the views and launchers given to [setup], when the host's view is destroyed. */
    fun clear() {
        // After this, setup must be called again before the editor can show content or take
        // images.
        contentContainer = null
        galleryImageButton = null
        cameraPictureButton = null
        activity = null
        browseFileRequest = null
        takePictureRequest = null
    }

    /** The text blocks as plain text, read to enable sending (post detail's response editor). */
    val text: String
        get() = getMarkdownText()

    /** What the editor holds once set up: no text and no image. */
    @JvmField
    val initialContent = MarkdownEditorData("", null, ArrayList())

    /**
     * Puts [content] back in the editor, as after a response has been sent: the initial content
     * leaves one empty text block showing the hint.
     */
    fun resetTo(content: MarkdownEditorData) {
        // Resets the editor to one hinted empty block, and loadMarkdown replaces that block only
        // when content differs from initialContent.
        setHint(hint)
        if (content != initialContent) {
            activity?.let { loadMarkdown(it, content.markdown, content.uriList, content.fileBeingCapturedPath) }
        }
    }
}
