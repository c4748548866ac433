package app.clicks

import android.content.Intent
import android.net.Uri
import android.view.View
import app.actions.openPremium
import app.auth.AuthType
import app.profile.PreferenceTarget
import app.profile.ProfileFragment
import app.ui4.applicationOf
import app.ui4.showSnackbar
import base.request.AuthRequestParam
import com.garrino.education.community.R
import dialog.AuthDialog

/*
 * The profile screen's click listeners of this package. Each does what the ProfileFragment branch
 * of the tree's shared kind-dispatch listener named on it does (those shared listeners can't come
 * into the build yet: their other branches need screens that are still left out). The kind is the
 * one the profile screen passes; it picks nothing here.
 */

/** The class card: the ProfileFragment branch of app.obneza.ui.ModeClickListener. */
class ClassCardClickListener(private val kind: Int, private val target: ProfileFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        target.changePreferencesLauncher.launch(PreferenceTarget.CLASS)
    }
}

/** The delete-account button: asks first; the fragment deletes the account on the positive button (3690). */
class DeleteAccountClickListener(private val kind: Int, private val target: ProfileFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        AuthDialog.newInstance(
            3690,
            target.getString(R.string.auth_delete_account_confirm_dialog_title),
            target.getString(R.string.auth_delete_account_confirm_dialog_description),
            target.getString(R.string.auth_delete_account_confirm_dialog_yes_action),
            target.getString(android.R.string.cancel)
        ).show(target.childFragmentManager, AuthDialog.TAG)
    }
}

/** The login button: the ProfileFragment branch of app.obneza.ui.SignInClickListener. */
class LoginClickListener(private val kind: Int, private val target: ProfileFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Sign-in needs the product id of the stored section.
        val currentSection = target.applicationOf.userConfigRepository.getSelectedClass()
        // With no stored section, an error snackbar is shown instead of launching authentication.
        if (currentSection != null) {
            target.authRequest.launch(AuthRequestParam(AuthType.SIGN_IN, currentSection.product.id))
        } else {
            target.activity?.showSnackbar(target.getString(R.string.error))
        }
    }
}

/** The logout button: the ProfileFragment branch of app.obneza.ui.RefreshClickListener. */
class LogoutClickListener(private val kind: Int, private val target: ProfileFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        target.viewModel.logOut()
    }
}

/** The premium banner: the ProfileFragment branch of app.obneza.ui.PremiumUpsellClickListener. */
class PremiumBannerClickListener(private val kind: Int, private val target: ProfileFragment) : View.OnClickListener {
    override fun onClick(v: View?) = openPremium(target)
}

/** The privacy policy link: the ProfileFragment branch of app.obneza.ui.LegalLinkClickListener. */
class PrivacyPolicyClickListener(private val kind: Int, private val target: ProfileFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        target.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(target.getString(R.string.privacy_policy_url))))
    }
}

/** The subscription card: the ProfileFragment branch of app.obneza.ui.PremiumSectionClickListener (weak subjects). */
class SubscriptionCardClickListener(private val kind: Int, private val target: ProfileFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        target.changePreferencesLauncher.launch(PreferenceTarget.WEAK_SUBJECTS)
    }
}

/** The upgrade button: the ProfileFragment branch of app.obneza.ui.SelectPremiumClickListener. */
class UpgradeButtonClickListener(private val kind: Int, private val target: ProfileFragment) : View.OnClickListener {
    override fun onClick(v: View?) = openPremium(target)
}
