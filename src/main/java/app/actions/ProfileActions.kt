package app.actions

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.View
import app.analytics.enrich.Analytics
import app.analytics.enrich.Analytics as AnalyticsHolder
import app.analytics.enrich.ContactEvent
import app.profile.ProfileFragment
import com.garrino.education.community.R
import com.garrino.education.community.premium.PremiumActivity

/*
 * The profile screen's click listeners of this package. Each does what the ProfileFragment branch
 * of the tree's shared kind-dispatch listener named on it does (those shared listeners can't come
 * into the build yet: their other branches need screens that are still left out). The kind is the
 * one the profile screen passes; it picks nothing here.
 */

/** The contact row: the ProfileFragment branch of app.community.tags.SubmitClickListener. */
class ContactClickListener(private val kind: Int, private val target: ProfileFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        Analytics.sendScreen(
            AnalyticsHolder.analytics,
            ContactEvent().apply { screenName = "Screen contact" }
        )
        target.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(target.getString(R.string.send_mail_address))))
    }
}

/** The edit-profile row: the profile completion screen, whose result refreshes the home state. */
class EditProfileClickListener(private val kind: Int, private val target: ProfileFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        target.profileCompletionLauncher.launch(Unit)
    }
}

/** The offer card's first offer: the ProfileFragment branch of app.community.tags.ActionClickListener. */
class FirstOfferClickListener(private val kind: Int, private val target: ProfileFragment) : View.OnClickListener {
    override fun onClick(v: View?) = openPremium(target)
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

/** The offer card's button: the ProfileFragment branch of app.community.tags.PremiumClickListener. */
class OfferButtonClickListener(private val kind: Int, private val target: ProfileFragment) : View.OnClickListener {
    override fun onClick(v: View?) = openPremium(target)
}

/** The premium card's button: the ProfileFragment branch of app.community.editor.PremiumClickListener. */
class PremiumButtonClickListener(private val kind: Int, private val target: ProfileFragment) : View.OnClickListener {
    override fun onClick(v: View?) = openPremium(target)
}

/** The premium card: the ProfileFragment branch of app.community.editor.PremiumClickListener. */
class PremiumCardClickListener(private val kind: Int, private val target: ProfileFragment) : View.OnClickListener {
    override fun onClick(v: View?) = openPremium(target)
}

/** The share row: the ProfileFragment branch of app.obneza.ui.PremiumSubjectClickListener (rate the app). */
class ShareClickListener(private val kind: Int, private val target: ProfileFragment) : View.OnClickListener {
    override fun onClick(v: View?) = target.openRateApp()
}

/** The terms row: the ProfileFragment branch of app.obneza.ui.ActionClickListener (community policy). */
class TermsClickListener(private val kind: Int, private val target: ProfileFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        val context = target.context ?: return
        target.startActivity(
            Intent(context, com.garrino.education.community.community.CommunityPolicyActivity::class.java)
        )
    }
}

/** Opens the premium offers; nothing starts when the fragment has no context. */
internal fun openPremium(target: ProfileFragment) {
    target.context?.let {
        target.startActivity(PremiumActivity.createIntent(it))
    }
}
