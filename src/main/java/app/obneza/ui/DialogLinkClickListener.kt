/*
 * Handles link clicks in two dialogs typed as ResponsiveDialogFragment. Kind 0 opens the offer
 * address in a viewer and then closes the OfferCardFragment. Any other kind only closes the
 * LoginDialogFragment. A host of the wrong type makes the cast throw.
 */
package app.obneza.ui

import com.garrino.education.community.R
import android.content.Intent
import android.net.Uri
import android.view.View
import app.auth.dialog.LoginDialogFragment
import base.request.ResponsiveDialogFragment

class DialogLinkClickListener(private val host: ResponsiveDialogFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val fragment = host as OfferCardFragment
                fragment.startActivity(Intent("android.intent.action.VIEW", Uri.parse(fragment.getString(R.string.offer_dialog_url))))
                fragment.dismiss()
            }
            else -> {
                val fragment = host as LoginDialogFragment
                fragment.dismiss()
            }
        }
    }
}
