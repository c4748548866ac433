/*
 * Launches the device camera so it writes a photo into a new file in the external cache, then
 * hands that file to handleImageFromCamera once the camera reports success. createIntent must run
 * before parseResult, because createIntent picks the file path and parks it in owner.title for
 * parseResult to read and clear.
 */
package app.community.editor

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.provider.MediaStore
import androidx.activity.result.contract.ActivityResultContract
import androidx.core.content.FileProvider
import androidx.lifecycle.lifecycleScope
import java.io.File
import kotlinx.coroutines.launch

class CameraCaptureContract(owner: MarkdownEditorDelegate) :
    ActivityResultContract<Unit, Unit>() {

    private val owner: MarkdownEditorDelegate =
        owner

    override fun createIntent(context: Context, input: Unit): Intent {
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE).apply {
            // The current time in milliseconds names the file, giving each capture its own .png in
            // the external cache directory.
            val url = "${context.externalCacheDir}${File.separator}" +
                    "${System.currentTimeMillis()}.png"
            owner.title = url  // kept on the owner until parseResult reads it
            // The camera writes to the content URI built here under the provider authority.
            // FileProvider throws if the path lies outside what that provider exposes.
            val photoUri = FileProvider.getUriForFile(context,
                "com.garrino.education.community.provider", File(owner.title!!))!!
            putExtra(MediaStore.EXTRA_OUTPUT, photoUri)
        }
        return intent
    }

    override fun parseResult(resultCode: Int, intent: Intent?) {
        if (resultCode == Activity.RESULT_OK) {
            owner.let {
                val path = it.title
                if (path != null) {
                    val photoFile = File(path)
                    val activity = it.activity
                    if (activity != null) {
                        activity.lifecycleScope.launch(CoroutineErrorHandler(it)) {
                            // An image has been picked from the device camera
                            handleImageFromCamera(it, photoFile)
                        }
                    }
                }
                // This is cleared after the launch. The coroutine already holds photoFile, so
                // clearing does not affect it.
                it.title = null
            }
        }
    }
}
