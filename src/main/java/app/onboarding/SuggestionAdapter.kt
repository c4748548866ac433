/*
 * Feeds an autocomplete dropdown from items, a mutable list that callers fill; each entry becomes
 * one text row, and the filter never narrows the list, so publishing just redraws whatever items
 * holds at that moment.
 */
package app.onboarding

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.Filter
import android.widget.Filterable
import android.widget.TextView

/**
 * The autocomplete's suggestions, one line each. The list is already the answer to the typed
 * text, so the filter keeps every item.
 */
class SuggestionAdapter(private val context: Context) : BaseAdapter(), Filterable {

    val items = ArrayList<String>()

    override fun getCount(): Int = items.size

    override fun getItem(position: Int): String = items[position]

    /**
     * Ids are positions, so they shift whenever items changes.
     */
    override fun getItemId(position: Int): Long = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        // Reuses a recycled row when given; the platform layout's root is a TextView, which the
        // cast needs.
        val view = convertView ?: LayoutInflater.from(context)
            .inflate(android.R.layout.simple_dropdown_item_1line, parent, false)
        (view as TextView).text = items[position]
        return view
    }

    override fun getFilter(): Filter = object : Filter() {
        override fun performFiltering(constraint: CharSequence?): FilterResults =
            FilterResults().apply {
                // The constraint is ignored; the live list itself is returned.
                values = items
                count = items.size
            }

        override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
            notifyDataSetChanged()
        }
    }
}
