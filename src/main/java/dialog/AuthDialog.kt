/*
 * Builds an AlertDialog from values that newInstance stores in the fragment's arguments. On a
 * button click, it passes the request code and the pressed button to a Listener. Because the
 * values live in the arguments Bundle, onCreateDialog can rebuild the same dialog whenever the
 * fragment is recreated.
 */
package dialog

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment

/**
 * A title/message dialog with a positive and an optional negative button. The button pressed is
 * reported, with the request code, to the parent fragment or the activity when it is a [Listener].
 */
class AuthDialog : DialogFragment() {

    enum class ButtonType { POSITIVE, NEGATIVE }

    interface Listener {
        fun onDialogButtonClicked(requestCode: Int, buttonType: ButtonType)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Throws IllegalStateException if no arguments were set, so instances must be created
        // through newInstance.
        val arguments = requireArguments()
        val requestCode = arguments.getInt(REQUEST_CODE)
        val builder = AlertDialog.Builder(requireContext())
            .setTitle(arguments.getString(TITLE))
            .setMessage(arguments.getCharSequence(MESSAGE))
            .setPositiveButton(arguments.getString(POSITIVE)) { _, _ -> report(requestCode, ButtonType.POSITIVE) }
        // A null negative label stored by newInstance reads back as null, so the dialog then has
        // only the positive button.
        arguments.getString(NEGATIVE)?.let { negative ->
            builder.setNegativeButton(negative) { _, _ -> report(requestCode, ButtonType.NEGATIVE) }
        }
        return builder.create()
    }

    /**
     * The listener is resolved at click time, parent fragment first, then activity; if neither
     * implements Listener, the click is not reported.
     */
    private fun report(requestCode: Int, buttonType: ButtonType) {
        ((parentFragment as? Listener) ?: (activity as? Listener))?.onDialogButtonClicked(requestCode, buttonType)
    }

    companion object Factory {
        const val TAG = "AuthDialog"
        private const val REQUEST_CODE = "REQUEST_CODE"
        private const val TITLE = "TITLE"
        private const val MESSAGE = "MESSAGE"
        private const val POSITIVE = "POSITIVE"
        private const val NEGATIVE = "NEGATIVE"

        /**
         * Only the title and the negative label may be null; the message and the positive label
         * are required.
         */
        fun newInstance(requestCode: Int, title: String?, message: CharSequence, positive: String, negative: String?) =
            AuthDialog().apply {
                arguments = Bundle().apply {
                    putInt(REQUEST_CODE, requestCode)
                    putString(TITLE, title)
                    putCharSequence(MESSAGE, message)
                    putString(POSITIVE, positive)
                    putString(NEGATIVE, negative)
                }
            }
    }
}
