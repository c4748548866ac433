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
import com.garrino.api.digiAuth.DigiAuthActivity
import app.auth.AuthType
import app.binding.ButtonsCardBinding as DialogConnectedAccessBinding

/**
 * Offers login. The login button opens DigiAuthActivity with no extras.
 */
class ConnectedAccessDialogFragment : DialogFragment() {
    private var binding: DialogConnectedAccessBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DialogConnectedAccessBinding.inflate(inflater, container, false)
        binding?.run {
            btnLogin.setOnClickListener {
                DigiAuthActivity.Launcher.createIntent(requireContext(), AuthType.SIGN_IN, null).apply {
                    startActivity(this)
                }
                // Dismissed right after starting the activity, so the dialog is gone when the user
                // returns.
                dismiss()
            }
            btnCancel.setOnClickListener(DismissClickListener(this@ConnectedAccessDialogFragment))
        }
        return binding?.root
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    /**
     * No title bar and a transparent window background, so only the layout's own background is
     * visible.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return dialog;
    }

    companion object Factory {
        @JvmField
        val TAG: String = ConnectedAccessDialogFragment::class.java.simpleName
    }
}
