/*
 * Shows a success dialog with no title that cannot be cancelled, and hands this fragment to a
 * DismissClickListener on the OK button. onStart resizes the dialog window to a fixed width. The
 * binding lives from onCreateView until onDestroyView clears it.
 */
package ui.password
import com.garrino.education.community.R

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import app.auth.dialog.DismissClickListener
import app.binding.CardActionBinding as ResetPasswordSuccessBinding

class ResetPasswordSuccessDialogFragment : DialogFragment() {

    companion object {
        val TAG: String = ResetPasswordSuccessDialogFragment::class.java.getSimpleName()
    }

    var binding: ResetPasswordSuccessBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.reset_password_success, container, false)
        binding = ResetPasswordSuccessBinding.bind(view)
        // The title feature must be requested before the dialog sets its content. When getDialog()
        // returns null, the call is skipped.
        getDialog()?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // Back presses and touches outside the dialog then leave it open.
        setCancelable(false)
        binding?.okButton?.setOnClickListener(DismissClickListener(this));
        return binding?.root
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        // Get existing layout params for the window
        val params = getDialog()?.getWindow()?.getAttributes();
        if (params != null) {
            // Fixed width, height wrapping the content
            params.width = (440 * resources.displayMetrics.density).toInt();
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            getDialog()?.getWindow()?.setAttributes(params);
        }
    }
}
