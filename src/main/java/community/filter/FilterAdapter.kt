package community.filter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.CheckBoxBinding
import app.ui4.removeDiacritics
import community.model.Tag

/**
 * Lists the filters as check boxes and keeps the ids of the checked ones.
 */
class FilterAdapter(
    context: Context,
    val filterList: ArrayList<Tag>,
    val selectedFilterIdSet: HashSet<String>,
) : ListAdapter<Tag, FilterAdapter.FilterViewHolder>(FilterItemDiffCallback()) {

    private val layoutInflater = lazy {
        LayoutInflater.from(context)
    }

    /**
     * The list is submitted at construction, so the adapter shows filterList from the start.
     */
    init {
        submitList(filterList)
    }

    /**
     * Shows the filters whose label contains [text], ignoring case and accents; an empty text
     * shows them all. The checked ids are kept across searches.
     */
    fun search(text: String) {
        val query = text.removeDiacritics()
        submitList(filterList.filter { it.label.removeDiacritics().contains(query, ignoreCase = true) })
    }

    inner class FilterViewHolder(val binding: CheckBoxBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onBindViewHolder(holder: FilterViewHolder, position: Int) {
        val filter = getItem(position)
        holder.binding.root.apply {
            text = filter.label
            // Detach first: setting isChecked on a recycled box would otherwise fire the previous
            // row's listener and change the set for the wrong id.
            setOnCheckedChangeListener(null)
            isChecked = selectedFilterIdSet.contains(filter.id)
            setOnCheckedChangeListener(FilterCheckListener(this@FilterAdapter, filter, 0))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = FilterViewHolder(
        CheckBoxBinding.inflate(layoutInflater.value, parent)
    )
}
