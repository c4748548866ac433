/*
 * Shows an FAQ list in which position 0 is a header holding a nested category list and each later
 * row is a question card with a collapsible answer. update replaces the questions and categories
 * and shows every question. Choosing a category in the header calls back into onCategorySelected,
 * which refilters the questions. Expanded cards are tracked by their index in filteredQuestions,
 * so both refiltering and update clear that record. Adapter positions are one more than question
 * indices because of the header.
 */
package app.ui
import com.garrino.education.community.R

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import app.binding.CardItemBinding
import app.binding.RecyclerBinding
import app.faq.FaqQuestion
import app.ui4.setHtmlText
import androidx.core.content.ContextCompat

class QuestionAdapter(private val context: Context) :
    RecyclerView.Adapter<ViewHolder>() {

    private val inflater by lazy { LayoutInflater.from(context) }
    /**
     * Every question from the last update; filtering always starts from this full list.
     */
    private val questions = arrayListOf<FaqQuestion>()
    private val categories = arrayListOf<String>()
    /**
     * Questions currently shown, kept in the same order as questions.
     */
    private val filteredQuestions = arrayListOf<FaqQuestion>()
    /**
     * Indices into filteredQuestions, not adapter positions, of the cards shown expanded.
     */
    private val expandedPositions = arrayListOf<Int>()
    /** The header's category list, which shows [categories]. */
    private val categoryAdapter by lazy { CategoryAdapter(context, categories, ::onCategorySelected) }
    /**
     * One extra row for the header, so an empty question list still shows the category list.
     */
    override fun getItemCount() = filteredQuestions.size + 1

    /**
     * View type 0 is the category header and 1 is a question card; onCreateViewHolder relies on
     * these exact numbers.
     */
    override fun getItemViewType(position: Int) = if (position == 0) 0 else 1

    /**
     * Shows these questions, all of them at first, under the category list: the default category
     * (matching every question) first, then the given ones in order.
     */
    fun update(questions: List<FaqQuestion>, categories: List<*>) {
        this.questions.clear()
        this.questions.addAll(questions)
        this.categories.clear()
        this.categories.add(context.getString(R.string.default_category))
        // Each element is turned into text with toString, so the list may hold any type.
        categories.forEach { this.categories.add(it.toString()) }
        filteredQuestions.clear()
        filteredQuestions.addAll(questions)
        expandedPositions.clear()
        // The header's categories are new: the default one is selected again.
        categoryAdapter.selectedPosition = 0
        // The nested list refreshes for its new categories and selection, and this list refreshes
        // for the new questions.
        categoryAdapter.notifyDataSetChanged()
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        when (holder) {
            is CategoryListHolder -> {
                // The category adapter is set once per holder. Rebinding keeps it, and with it
                // the selected category.
                if (holder.binding.recyclerView.adapter == null) {
                    holder.binding.recyclerView.adapter = categoryAdapter
                }
            }

            is QuestionHolder -> {
                // Subtracting one maps the adapter position to a question index; adapter position
                // 1 shows filteredQuestions[0].
                val question = filteredQuestions[position - 1]
                val binding = holder.binding
                binding.subtitleText.text = question.label
                binding.collapsingCardContent.setHtmlText(question.answer, true)
                // Recycled holders keep the look of their previous card, so every bind sets
                // expanded or collapsed explicitly from expandedPositions.
                if (expandedPositions.contains(position - 1)) holder.showExpanded()
                else holder.showCollapsed()
                // The title and the icon both toggle the same question index.
                binding.subtitleText.setOnClickListener(ExpandClickListener(holder, position - 1))
                binding.iconImage.setOnClickListener(CollapseClickListener(holder, position - 1))
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder = when (viewType) {
        0 -> {
            val binding = RecyclerBinding.inflate(inflater, parent, false)
            CategoryListHolder(binding)
        }

        1 -> {
            val binding = CardItemBinding.inflate(inflater, parent, false)
            QuestionHolder(binding)
        }

        else -> error("Unhandled view type")
    }

    /**
     * Update view with question items based on selected category.
     * @param category  The category to apply for selection.
     */
    private fun onCategorySelected(category: String) {
        filteredQuestions.clear()
        val filteredList = questions.filter {
            // The default category's name matches every question; any other name keeps only
            // questions whose category equals it.
            category == context.getString(R.string.default_category) || it.category == category
        }
        filteredQuestions.addAll(filteredList)
        // Stored indices refer to the previous filtered list, so they are dropped rather than
        // applied to different questions.
        expandedPositions.clear()
        notifyDataSetChanged()
    }

    inner class CategoryListHolder(val binding: RecyclerBinding) :
        ViewHolder(binding.root)

    inner class QuestionHolder(val binding: CardItemBinding) :
        ViewHolder(binding.root) {
        fun showCollapsed() {
            binding.iconImage.setImageResource(R.drawable.ic_expand_more_black_24dp)
            binding.iconImage.contentDescription = context.getString(R.string.acc_tap_to_expand)
            binding.subtitleText.setTextColor(ContextCompat.getColor(context, R.color.black))
            binding.collapsingCardContent.visibility = View.GONE
        }

        fun showExpanded() {
            binding.iconImage.setImageResource(R.drawable.ic_expand_less_blue_24dp)
            binding.iconImage.contentDescription = context.getString(R.string.acc_tap_to_collapse)
            binding.subtitleText.setTextColor(ContextCompat.getColor(context, R.color.colorAccent))
            binding.collapsingCardContent.visibility = View.VISIBLE
        }

        /**
         * Records the new state as well as showing it, so a later rebind at this index restores
         * the same state.
         */
        fun toggle(position: Int) {
            if (expandedPositions.contains(position)) {
                // On a list of Int, Kotlin's remove takes the value, so this removes the entry
                // equal to position, not the item at that index.
                expandedPositions.remove(position)
                showCollapsed()
            } else {
                expandedPositions.add(position)
                showExpanded()
            }
        }
    }
}
