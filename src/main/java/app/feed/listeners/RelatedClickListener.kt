/*
 * The integer type picks one of three behaviours over two untyped values. It can open the filter
 * search from a search bar, toggle a school level's expanded state in the class-choice list, or
 * track a related-lesson click and open that lesson. The argument order differs between branches:
 * for type 1 the item comes first and the adapter second.
 */
package app.feed.listeners

import android.view.View
import app.analytics.enrich.Analytics as Analytics2
import app.analytics.enrich.QuizResultEvent
import com.garrino.education.community.community.feed.filter.FilterListAdapter
import com.garrino.education.community.revision.lesson.LessonActivity
import com.garrino.education.community.revision.quiz.result.QuizResultFragment
import onboarding.classchoice.ClassChoiceAdapter
import quiz.RelatedLesson

// type selects the target: 0 filter list, 1 class choice, otherwise quiz result
class RelatedClickListener(
  private val any: Any,
  private val type: Int,
  private val any2: Any,
) : View.OnClickListener {

  override fun onClick(v: View?) {
    when (type) {
      0 -> {
        val adapter = any as FilterListAdapter
        val item = any2 as FilterListAdapter.Item.SearchBar
        adapter.openFilterSearch.invoke(item.filterType)
      }

      1 -> {
        val item = any as ClassChoiceAdapter.Item.SchoolLevelItem
        val adapter = any2 as ClassChoiceAdapter
        // The toggle reads the item's isExpanded value and edits the adapter's expandedLevelIds
        // set; rebuildItems then regenerates the rows so the level shows its new state. Clicking
        // the same level twice adds its id and then removes it again.
        if (item.isExpanded) {
          adapter.expandedLevelIds.remove(item.id)
        } else {
          adapter.expandedLevelIds.add(item.id)
        }
        adapter.rebuildItems()
      }

      else -> {
        val fragment = any as QuizResultFragment
        val relatedLesson = any2 as RelatedLesson
        // The event is tracked before the context check, so it is recorded even when the fragment
        // is detached and no lesson opens.
        Analytics2.instance.track(QuizResultEvent.ClickTarget.RELATED_LESSON)
        val id = relatedLesson.id
        val title = relatedLesson.title
        val context = fragment.context ?: return
        fragment.startActivity(LessonActivity.newIntent(context, id, title))
      }
    }
  }
}
