/*
 * Reacts to a check change by kind: 0 adds or removes a Tag's id in a FilterAdapter's selected id
 * set, and any other kind reports an IdentifiedPlaceholderQuestion to an AnswerAdapter only when
 * it is checked.
 */
package community.filter

import android.widget.CompoundButton
import androidx.recyclerview.widget.RecyclerView
import app.quiz.missingtext.AnswerAdapter
import quiz.IdentifiedPlaceholderQuestion
import community.model.Tag
import java.io.Serializable

class FilterCheckListener(
    private val target: RecyclerView.Adapter<*>,
    private val item: Serializable,
    private val kind: Int,
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(
        button: CompoundButton,
        isChecked: Boolean,
    ) {
        when (kind) {
            0 -> {
                val adapter = target as FilterAdapter
                val filter = item as Tag
                // Because the ids form a set, checking an id that is already stored or unchecking
                // one that is absent changes nothing.
                if (isChecked) {
                    adapter.selectedFilterIdSet.add(filter.id)
                } else {
                    adapter.selectedFilterIdSet.remove(filter.id)
                }
            }
            else -> {
                val adapter = target as AnswerAdapter
                val answer = item as IdentifiedPlaceholderQuestion
                if (isChecked) {
                    adapter.onAnswerSelected(answer)
                }
            }
        }
    }
}
