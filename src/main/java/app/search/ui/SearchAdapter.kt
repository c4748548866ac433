package app.search.ui

import android.content.Context
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.model.SchoolLevel
import app.search.model.SearchResult
import app.ui4.FormViewModel
import quiz.QuizProgress

/**
 * The search list: the recent searches before a search, then the results. Lessons and past papers
 * go to their handlers as id, title and premium flag; quizzes go whole to the quiz handler.
 */
class SearchAdapter(
    val context: Context,
    val simpleResultHandler: (String, String, Boolean) -> Unit,
    val quizHandler: (QuizProgress) -> Unit,
    val listResultHandler: (String, String, Boolean) -> Unit,
    private val recentSearchHandler: (String) -> Unit,
    val product: SchoolLevel,
) : RecyclerView.Adapter<SearchAdapter.ItemViewHolder>() {

    sealed class SearchItem {
        class HeaderItem(val title: String) : SearchItem()
        object LoadingItem : SearchItem()

        /** highlighted marks a result locked for a free user. */
        class ResultItem(val result: SearchResult, val highlighted: Boolean) : SearchItem()
        class RecentSearchItem(val text: String) : SearchItem()
    }

    /** The result rows under the name the search screen builds them by. */
    object SearchViewItem {
        typealias LessonItem = SearchItem.ResultItem
    }

    var isPremiumUser = false

    val items: MutableList<SearchItem> = mutableListOf()

    /** A quiz result goes whole to the quiz handler. */
    val progressResultHandler: (SearchResult.ProgressResult) -> Unit = { quizHandler(it) }

    /** Shows the recent searches; a search replaces them with its results. */
    fun performSearch() {
        updateItems(FormViewModel.getRecentSearches(context).map { SearchItem.RecentSearchItem(it) })
    }

    fun updateItems(newItems: List<SearchItem>) {
        items.clear()
        items.addAll(newItems)
        notifyDataSetChanged()
    }

    fun clear() = updateItems(emptyList())

    fun onRecentSearchSelected(text: String) = recentSearchHandler(text)

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder =
        ItemViewHolder(TextView(parent.context).apply { setPadding(32, 24, 32, 24) })

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val view = holder.itemView as TextView
        when (val item = items[position]) {
            is SearchItem.HeaderItem -> {
                view.text = item.title
                view.setOnClickListener(null)
            }
            is SearchItem.LoadingItem -> {
                view.text = null
                view.setOnClickListener(null)
            }
            is SearchItem.ResultItem -> {
                view.text = item.result.title
                view.setOnClickListener(SearchResultClickListener(item, this))
            }
            is SearchItem.RecentSearchItem -> {
                view.text = item.text
                view.setOnClickListener(RecentSearchClickListener(this, item))
            }
        }
    }

    class ItemViewHolder(view: TextView) : RecyclerView.ViewHolder(view)
}
