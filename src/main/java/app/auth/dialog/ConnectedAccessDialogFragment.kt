/*
 * Shows a dialog whose login button opens the sign-in screen through LoginDialogFragment's
 * AuthResultContract, while the cancel and premium buttons get reusable click listeners. The view
 * binding exists only between onCreateView and onDestroyView, and onCreateDialog restyles the
 * window before the layout appears.
 */
package app.auth.dialog

import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import app.filter.PremiumClickListener
import app.ui4.applicationOf
import common.AuthRequest
import app.binding.ButtonsCardBinding as DialogConnectedAccessBinding

/**
 * Offers login, for a result, or the premium offer.
 */
class ConnectedAccessDialogFragment : DialogFragment() {
    /**
     * Non-null only while the view exists; cleared in onDestroyView so the fragment holds no
     * destroyed view hierarchy.
     */
    private var binding: DialogConnectedAccessBinding? = null

    /**
     * The sign-in screen's answer: a sign-in records its auth type, as the intro's does. The dialog
     * closes on any answer, so it is gone when the user returns.
     */
    private val authLauncher = registerForActivityResult(LoginDialogFragment.AuthResultContract()) { result ->
        result?.let { applicationOf.recordAuthType(it.authType) }
        dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DialogConnectedAccessBinding.inflate(inflater, container, false)
        binding?.run {
            btnLogin.setOnClickListener {
                // Launches with AuthRequest's default values; the answer arrives in authLauncher's
                // callback above.
                authLauncher.launch(AuthRequest())
            }
            btnCancel.setOnClickListener(DismissClickListener(this@ConnectedAccessDialogFragment))
            premiumButton.setOnClickListener(PremiumClickListener(1, this@ConnectedAccessDialogFragment))
        }
        return binding?.root
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Dropping the title bar and making the window background transparent leaves only the
        // inflated layout visible, with no default dialog frame around it.
        val dialog = super.onCreateDialog(savedInstanceState);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return dialog;
    }

    companion object Factory {
        /**
         * Class simple name, usable as the fragment manager tag when showing this dialog.
         */
        @JvmField
        val TAG: String = ConnectedAccessDialogFragment::class.java.simpleName
    }
}
