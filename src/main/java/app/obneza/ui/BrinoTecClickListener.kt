/*
 * Handles two link clicks on the BrinoTec partner screens. One opens the partner web address from
 * resources through the trial fragment. The other opens an email chooser addressed to the partner
 * mailbox.
 */
package app.obneza.ui

import com.garrino.education.community.R
import android.content.Intent
import android.net.Uri
import android.view.View
import com.garrino.education.community.brinotec.BrinoTecActivity

/**
 * kind 0 requires target to be a TrialPeriodFragment; any other kind requires a BrinoTecActivity,
 * otherwise the cast throws ClassCastException.
 */
class BrinoTecClickListener(private val kind: Int, private val target: Any) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val fragment = target as TrialPeriodFragment
                fragment.startActivity(Intent("android.intent.action.VIEW", Uri.parse(fragment.getString(R.string.trial_partner_url))))
            }
            else -> {
                val activity = target as BrinoTecActivity
                // Wrapping the SENDTO intent in a chooser shows the partner_mail_chooser title and
                // lets the user pick the mail app on each click.
                activity.startActivity(
                    Intent.createChooser(
                        Intent(
                            "android.intent.action.SENDTO",
                            Uri.parse("mailto:partenariat@company.example")
                        ), activity.getString(R.string.partner_mail_chooser)
                    )
                )
            }
        }
    }
}
