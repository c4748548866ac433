/*
 * Runs one of four actions chosen by action code, casting dialog to the host that code expects.
 * The permission branches check the platform level first and launch a request only when the
 * permission is missing.
 */
package app.community.detail

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.view.View
import androidx.core.content.ContextCompat
import app.notification.FragmentHost
import app.onboarding.profile.ProfileCompletionFragment
import com.garrino.education.community.community.detail.SetPseudoDialogFragment
import com.garrino.education.community.revision.zoom.ImageZoomActivity

class MultiActionClickListener(
    private val action: Int,
    private val dialog: Any?
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (action) {
            0 -> (dialog as SetPseudoDialogFragment).submitPseudo()
            // POST_NOTIFICATIONS is a runtime permission only from Android 13 (TIRAMISU). On
            // earlier versions, or when it is already granted, nothing happens. The clicked view
            // must be non-null here.
            1 -> (dialog as FragmentHost).let { fragment ->
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
                    ContextCompat.checkSelfPermission(
                        v!!.context,
                        Manifest.permission.POST_NOTIFICATIONS
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    fragment.notificationPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
                }
            }

            // The launcher gets the profile's current nationality info, or null when there is no
            // profile.
            2 -> (dialog as ProfileCompletionFragment).let { fragment ->
                fragment.countrySelectorLauncher.launch(fragment.countryViewModel.profile?.nationalityInfo)
            }

            else -> (dialog as ImageZoomActivity).let { activity ->
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P &&
                    ContextCompat.checkSelfPermission(
                        activity,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    // Storage write permission is requested only up to Android 9 (P). When it is
                    // requested, the image is not saved in this click.
                    activity.writePermissionLauncher.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                } else {
                    // On newer versions, or when permission is already granted, the image is saved
                    // at once; a null imageUrl throws.
                    activity.viewModel.saveImageToGallery(activity.imageUrl!!)
                }
            }
        }
    }

}
