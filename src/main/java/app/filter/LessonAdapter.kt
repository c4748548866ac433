package app.filter

import android.widget.EditText
import com.garrino.education.community.R

/**
 * The retry of FilterFragment's failed search (its empty view's button): the text of the search
 * field is set again, and the field's watcher searches it as typing does.
 */
class LessonAdapter(private val fragment: FilterFragment) : () -> Unit {
    override fun invoke() {
        val searchField = fragment.view?.findViewById<EditText>(R.id.searchEditText) ?: return
        searchField.setText(searchField.text.toString())
    }
}
