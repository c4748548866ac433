/*
 * Click listener that dismisses the given dialog fragment, whichever view was clicked.
 */
package app.auth.dialog

import android.view.View
import androidx.fragment.app.DialogFragment

class DismissClickListener(private val fragment: DialogFragment) :
    android.view.View.OnClickListener {
    override fun onClick(view: View?) {
        fragment.dismiss()
    }
}
