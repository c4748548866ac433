/*
 * Handles clicks for three screens chosen by kind. The actions are focusing the editor's last text
 * field with the keyboard shown, selecting the fourth section tab, or starting the premium screen
 * from the profile.
 */
package app.community.editor

import android.view.View
import android.widget.EditText
import androidx.core.view.children
import app.profile.ProfileFragment
import app.ui4.showKeyboard
import com.garrino.education.community.premium.ObneZaAdapter
import com.garrino.education.community.premium.PremiumActivity

/**
 * kind fixes the type of target: 0 MarkdownEditorDelegate, 1 ObneZaAdapter, any other
 * ProfileFragment. A mismatch throws ClassCastException.
 */
class PremiumClickListener(
    private val kind: Int,
    private val target: Any,
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val target = target as MarkdownEditorDelegate
                // A null contentContainer skips the whole branch.
                target.contentContainer?.let { container ->
                    // Get the LAST [EditText] to focus on
                    val focusTarget = container.children.findLast { it is EditText }
                    // With no EditText child, nothing is focused.
                    if (focusTarget != null) showKeyboard(focusTarget)
                }
            }

            1 -> {
                val target = target as ObneZaAdapter
                // The view is marked selected before the listener receives sectionFourPosition.
                view.isSelected = true
                target.listener.onTabSelected(target.sectionFourPosition)
            }

            else -> {
                val target = target as ProfileFragment
                val context = target.context
                // A fragment with no context starts nothing.
                if (context != null) {
                    target.startActivity(PremiumActivity.IntentFactory.createIntent(context))
                }
            }
        }
    }
}
