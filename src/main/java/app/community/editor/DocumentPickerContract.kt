/*
 * Opens the system document picker for one or more images and passes every returned URI to
 * handleImagesFromGallery. That call runs in a coroutine tied to the owner's activity lifecycle.
 * Nothing is launched when the picker is cancelled, returns no URIs or the activity is gone.
 */
package app.community.editor

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.result.contract.ActivityResultContract
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

class DocumentPickerContract(owner: MarkdownEditorDelegate) :
    ActivityResultContract<Unit, Unit>() {

    private val owner: MarkdownEditorDelegate =
        owner

    override fun createIntent(context: Context, input: Unit): Intent {
        val intent = Intent(Intent.ACTION_OPEN_DOCUMENT).apply {
            addCategory(Intent.CATEGORY_OPENABLE)
            // With the wildcard type, EXTRA_MIME_TYPES narrows the choice to the listed image
            // types. CATEGORY_OPENABLE limits it to URIs that can be opened as streams.
            type = "*/*"
            putExtra(Intent.EXTRA_MIME_TYPES,
                MarkdownEditorDelegate.imageMimeTypes)
            putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
        }
        return intent
    }

    override fun parseResult(resultCode: Int, intent: Intent?) {
        val uriList = ArrayList<Uri>()
        if (resultCode == Activity.RESULT_OK) {
            // Multiple selections arrive in clipData and a single one in data. Both are gathered
            // into uriList.
            intent?.clipData?.let { clipData ->
                for (i in 0 until clipData.itemCount) {
                    clipData.getItemAt(i)?.uri?.let {
                        uriList.add(it)
                    }
                }
            }
            intent?.data?.let {
                uriList.add(it)
            }
        }
        if (uriList.isEmpty()) return
        owner.let {
            val activity = it.activity ?: return
            activity.lifecycleScope.launch(MarkdownEditorErrorHandler(it)) {
                // An image has been picked from the gallery
                handleImagesFromGallery(it, uriList)
            }
        }
    }
}
