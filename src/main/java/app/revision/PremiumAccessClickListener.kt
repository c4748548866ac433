/*
 * Click handler set on premium lesson cards; it asks the view holder to show the premium access
 * dialog for the stored quiz.
 */
package app.revision

import android.view.View

class PremiumAccessClickListener(
    private val viewHolder: LessonViewHolder,
    private val quizId: String,
    private val quizTitle: String
) : View.OnClickListener {

    override fun onClick(view: View) {
        viewHolder.displayPremiumAccessDialog(quizId, quizTitle)
    }
}
