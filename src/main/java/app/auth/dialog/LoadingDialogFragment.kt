/*
 * Shows a non-cancelable loading dialog that displays either a progress spinner or, for a
 * non-blank message, a card with that text instead. The message travels in the arguments bundle
 * built by newInstance and is read lazily once the view exists.
 */
package app.auth.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.appcompat.app.AppCompatDialogFragment
import app.binding.FrameCardBinding as DialogLoadingBinding

class LoadingDialogFragment : AppCompatDialogFragment() {
    private var binding: DialogLoadingBinding? = null
    /**
     * Read on first use; requireArguments throws if the fragment has no arguments because it was
     * built without newInstance.
     */
    private val message by lazy { requireArguments().getString(MESSAGE_KEY) }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DialogLoadingBinding.inflate(inflater, container, false)
        binding?.run {
            dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
            context?.let {
                dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            }
            // Back presses and taps outside don't dismiss it, so whoever showed it must dismiss
            // it.
            isCancelable = false
        }
        return binding?.root
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val localMessage = message
        // Null, empty or whitespace-only text such as "  " shows only the spinner; "Saving" shows
        // the card and hides the spinner.
        if (localMessage.isNullOrBlank()) {
            binding?.txtMessage?.visibility = View.GONE
            binding?.cardMessage?.visibility = View.GONE
            binding?.progressBar?.visibility = View.VISIBLE
        } else {
            binding?.txtMessage?.text = localMessage
            binding?.txtMessage?.visibility = View.VISIBLE
            binding?.cardMessage?.visibility = View.VISIBLE
            binding?.progressBar?.visibility = View.GONE
        }
    }

    companion object Factory {
        @JvmField
        val TAG: String = LoadingDialogFragment::class.java.simpleName

        /**
         * A null message is stored as is and leads to the spinner-only layout.
         */
        fun newInstance(message: String?) = LoadingDialogFragment().apply {
            arguments = Bundle().apply {
                this.putString(MESSAGE_KEY, message)
            }
        }

        private const val MESSAGE_KEY = "MESSAGE"
    }
}
