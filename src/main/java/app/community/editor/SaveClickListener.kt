/*
 * Handles clicks for three screens chosen by kind. The actions are starting a camera capture from
 * the editor, going back through the adapter's listener, or opening the rate-app flow from the
 * profile.
 */
package app.community.editor

import android.view.View
import app.profile.ProfileFragment
import app.ui4.showSnackbar
import app.community.editor.MarkdownEditorDelegate.Companion.TAG
import app.util2.logThrowable
import com.garrino.education.community.R
import com.garrino.education.community.premium.ObneZaAdapter
import java.io.IOException

/**
 * kind fixes the type of target: 0 MarkdownEditorDelegate, 1 ObneZaAdapter, any other
 * ProfileFragment.
 */
class SaveClickListener(
    private val kind: Int,
    private val target: Any,
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val target = target as MarkdownEditorDelegate
                // Both the image limit and a missing activity end the click before the camera is
                // launched. The activity is also needed below to show the snackbar.
                if (target.isImageLimitReached()) return
                val context = target.activity ?: return
                try {
                    target.takePictureRequest?.launch(Unit)
                } catch (e: IOException) {
                    // An IOException from the launch is logged under the editor's TAG and shown to
                    // the user as a snackbar instead of propagating.
                    logThrowable(TAG, e, false)
                    target.activity?.showSnackbar(
                        context.getString(R.string.error_no_upload_file_available))
                }
            }

            1 -> {
                val target = target as ObneZaAdapter
                target.listener.onBackPressed()
            }

            else -> {
                val target = target as ProfileFragment
                target.openRateApp()
            }
        }
    }
}
