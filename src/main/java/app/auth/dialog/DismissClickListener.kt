package app.auth.dialog

import android.view.View

/**
 * Click listener that only dismisses the given fragment.
 */
class DismissClickListener(private val fragment: ConnectedAccessDialogFragment) :
    android.view.View.OnClickListener {
    override fun onClick(view: View?) {
        fragment.dismiss()
    }
}
