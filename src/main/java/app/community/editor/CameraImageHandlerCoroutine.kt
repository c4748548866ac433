/*
 * Handles a photo taken with the camera. It shows a loading dialog, turns the file into a content
 * URI through FileProvider and passes it to addImageIfValid. It deletes the camera file when that
 * call returns true, then closes the dialog.
 */
package app.community.editor

import androidx.core.content.FileProvider
import app.auth.dialog.LoadingDialogFragment
import app.util2.logThrowable
import java.io.File

internal suspend fun CameraImageHandlerCoroutine(editor: MarkdownEditorDelegate, imageFile : File) {
    editor.activity?.also { activity -> LoadingDialogFragment.create(null).show(
            activity.supportFragmentManager,
            LoadingDialogFragment.TAG
        )
    }
    // If the activity is gone, any dialog is closed and nothing else happens.
    val editorActivity = editor.activity ?: run {
        editor.dismissLoadingDialog()
        return
    }

    val imageUri = FileProvider.getUriForFile(
        editorActivity,
        "com.garrino.education.community.provider",
        imageFile
    )
    // The camera file is no longer needed once a cropped copy was made or the image was rejected
    if (editor.addImageIfValid(imageUri)) {
        try {
            imageFile.delete()
        } catch (ex : Exception) {
            logThrowable("o", ex, false)
        }
    }
    editor.dismissLoadingDialog()
}
