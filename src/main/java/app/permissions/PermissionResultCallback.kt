package app.permissions

import androidx.activity.result.ActivityResultCallback
import com.garrino.education.community.revision.zoom.ImageZoomActivity

/**
 * Answer to the storage permission the zoom screen asks before saving its image (Android 9 and
 * below): once granted, the image is saved; refused, nothing happens.
 */
class PermissionResultCallback(
    private val activity: ImageZoomActivity,
) : ActivityResultCallback<Boolean> {
    override fun onActivityResult(result: Boolean) {
        if (result) {
            // imageUrl is set whenever the save button is shown, the only way to this request.
            activity.viewModel.saveImageToGallery(activity.imageUrl!!)
        }
    }
}
