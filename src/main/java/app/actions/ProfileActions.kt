package app.actions

import android.content.Intent
import android.provider.Settings
import android.view.View
import app.profile.ProfileFragment

/*
 * The profile screen's click listeners of this package that no shared kind-dispatch listener of
 * the tree holds a branch for (the others are those shared listeners, imported under the names
 * the profile screen gives them). The kind is the one the profile screen passes; it picks nothing
 * here.
 */

/** The edit-profile row: the profile completion screen, whose result refreshes the home state. */
class EditProfileClickListener(private val kind: Int, private val target: ProfileFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        target.profileCompletionLauncher.launch(Unit)
    }
}

/** The notifications row: the system's notification settings of this app. */
class NotificationsClickListener(private val kind: Int, private val target: ProfileFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        target.context?.let {
            target.startActivity(
                Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                    .putExtra(Settings.EXTRA_APP_PACKAGE, it.packageName)
            )
        }
    }
}
