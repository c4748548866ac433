/*
 * Opens the trial terms address from resources, started from the trial fragment, in any app that
 * handles a VIEW intent.
 */
package app.obneza.ui

import com.garrino.education.community.R
import android.content.Intent
import android.net.Uri
import android.view.View

class TrialLinkClickListener(private val fragment: TrialPeriodFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        fragment.startActivity(Intent("android.intent.action.VIEW", Uri.parse(fragment.getString(R.string.trial_terms_url))))
    }
}
