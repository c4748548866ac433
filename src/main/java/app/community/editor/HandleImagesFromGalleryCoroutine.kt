/*
 * Shows a loading dialog when the delegate has a fragment, passes each gallery URI in order to the
 * delegate's image check, then dismisses the dialog.
 */
package app.community.editor

import android.net.Uri
import app.auth.dialog.LoadingDialogFragment

class HandleImagesFromGalleryCoroutine(
    private val editor: MarkdownEditorDelegate,
    private val uris: ArrayList<Uri>
) {

    private val fragment get() = editor.fragment

    suspend operator fun invoke() {
        fragment?.let {
            LoadingDialogFragment.newInstance(null)
                .show(it.parentFragmentManager, LoadingDialogFragment.TAG)
        }

        uris.forEach {
            editor.addImageIfValid(it)
        }

        editor.dismissLoadingDialog()
    }
}
