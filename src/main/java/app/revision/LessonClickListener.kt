/*
 * Click handler for free lesson cards; it calls the view holder's onLessonClick with the stored
 * quiz id and title.
 */
package app.revision

import android.view.View

class LessonClickListener(
    private val viewHolder: LessonViewHolder,
    private val quizId: String,
    private val quizTitle: String
) : View.OnClickListener {

    override fun onClick(view: View) {
        viewHolder.onLessonClick(quizId, quizTitle)
    }
}
