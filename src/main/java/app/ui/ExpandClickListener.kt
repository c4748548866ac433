/*
 * Click handler that toggles a question card's expanded state at a fixed list index.
 */
package app.ui

import android.view.View

class ExpandClickListener(
    private val holder: QuestionAdapter.QuestionHolder,
    private val position: Int
) : View.OnClickListener {
    override fun onClick(p0: View?) {
        holder.toggle(position)
    }

}
