/*
 * The integer type picks one of three behaviours over two untyped values. It can toggle a filter
 * type title through the adapter's callback, select or deselect a class in the class-choice list,
 * or track a next-quiz click and hand the quiz to the fragment's presenter. As in
 * RelatedClickListener, the order of item and adapter differs between branches.
 */
package app.feed.listeners

import android.view.View
import app.analytics.enrich.Analytics as Analytics2
import app.analytics.enrich.QuizResultEvent
import app.course.QuizShort
import app.zentabex.ZentaBexDelegate
import com.garrino.education.community.community.feed.filter.FilterListAdapter
import com.garrino.education.community.revision.quiz.result.QuizResultFragment
import onboarding.classchoice.ClassChoiceAdapter

// type selects the target: 0 filter list, 1 class choice, otherwise quiz result
class SwitchClickListener(
  private val any: Any,
  private val type: Int,
  private val any2: Any,
) : View.OnClickListener {

  override fun onClick(v: View?) {
    when (type) {
      0 -> {
        val adapter = any as FilterListAdapter
        val item = any2 as FilterListAdapter.Item.FilterTypeTitle
        // Passes the opposite of the item's current isExpanded, so the callback receives the state
        // the title should move to; nothing is flipped here directly.
        adapter.onFilterTypeTitleClick.onTitleClicked(item.filterType, !item.isExpanded)
      }

      1 -> {
        val item = any as ClassChoiceAdapter.Item.SchoolClassItem
        val adapter = any2 as ClassChoiceAdapter
        // Clicking the already-selected class clears the selection, and clicking any other class
        // replaces it. In both paths selectedClassId is set before rebuildItems so the rows redraw
        // with the new selection. The listener is told last and gets null on deselect, or a
        // Selection holding the class's level and id.
        if (item.isSelected) {
          adapter.selectedClassId = null
          adapter.rebuildItems()
          adapter.selectionListener.invoke(null)
        } else {
          adapter.selectedClassId = item.id
          adapter.rebuildItems()
          adapter.selectionListener.invoke(
            ClassChoiceAdapter.Selection(
              levelId = item.levelId,
              classId = item.id,
            )
          )
        }
      }

      else -> {
        val fragment = any as QuizResultFragment
        // The event is tracked before the quiz opens. The presenter value must be a
        // ZentaBexDelegate or the cast throws.
        Analytics2.instance.track(QuizResultEvent.ClickTarget.NEXT_QUIZ)
        // For this branch any2 must be a QuizShort, or the cast fails when the view is clicked.
        fragment.presenter.onQuizClick(any2 as QuizShort)
      }
    }
  }
}
