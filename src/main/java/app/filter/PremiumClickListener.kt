/*
 * Routes a click by actionIndex: index 0 runs the adapter's clear-selection callback; any other
 * index opens the premium screen from the connected-access dialog and closes it.
 */
package app.filter

import android.view.View
import app.auth.dialog.ConnectedAccessDialogFragment
import com.garrino.education.community.premium.PremiumActivity

class PremiumClickListener(private val actionIndex: Int, val target: Any) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (actionIndex) {
            0 -> {
                (target as OrientationIntentSuggestionAdapter).onClearSelectedItemClick.invoke()
            }
            else -> {
                ConnectedAccessDialogFragment.TAG
                (target as ConnectedAccessDialogFragment).apply {
                    // With no context attached, the premium screen is skipped but the dialog is
                    // still dismissed.
                    context?.let { context -> startActivity(PremiumActivity.createIntent(context)) }
                    dismiss()
                }
            }
        }
    }
}
