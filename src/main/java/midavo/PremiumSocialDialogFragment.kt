package midavo

import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import com.garrino.education.community.R
import com.google.android.material.dialog.MaterialAlertDialogBuilder

/**
 * Opened by the button of the "my responses" screen: tells the user how responses reach this
 * list. Its only button closes it.
 */
class PremiumSocialDialogFragment : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        MaterialAlertDialogBuilder(requireContext())
            .setMessage(R.string.premium_social_dialog_message)
            .setPositiveButton(R.string.ok, null)
            .create()

    companion object {
        val TAG: String = PremiumSocialDialogFragment::class.java.simpleName
    }
}
