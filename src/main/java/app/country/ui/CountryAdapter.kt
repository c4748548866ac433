/*
 * Shows countries as one text row each in a RecyclerView, and diffs submitted lists with
 * CountryDiffCallback. Binding a row attaches an ItemClickListener that hands the row's country to
 * onCountrySelected. The row whose code equals selectedItem's code gets a grey background and a
 * trailing check drawable. selectedItem is fixed at construction, so moving the highlight needs a
 * new adapter.
 */
package app.country.ui

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.TextItemBinding
import app.country.Country
import com.garrino.education.community.R
import com.garrino.education.community.onboarding.country.CountrySelectionFunction

/**
 * Adapter used to display the country list; the selected country is highlighted.
 */
class CountryAdapter(
    val context: Context,
    val selectedItem: Country?,
    val onCountrySelected: CountrySelectionFunction
) : ListAdapter<Country, RecyclerView.ViewHolder>(CountryDiffCallback()) {

    /**
     * Built from context on first use, which happens in the first onCreateViewHolder call.
     */
    val inflater: Lazy<LayoutInflater> = lazy { LayoutInflater.from(context) }
    val items = ArrayList<Country>()

    /** Shows the given (filtered) list. */
    fun updateItems(list: List<Country>) = submitList(list)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        // The cast holds because onCreateViewHolder only ever creates CountryViewHolder.
        val countryViewHolder = holder as CountryViewHolder
        val item = getItem(position)

        countryViewHolder.binding.textView.text = item.name
        val clickListener = ItemClickListener(this, item)
        countryViewHolder.binding.textView.setOnClickListener(clickListener)
        // Matches on code, the same key CountryDiffCallback uses for item identity.
        if (item.code == this.selectedItem?.code) {
            countryViewHolder.binding.textView.setBackgroundColor(context.getColor(R.color.paleGreyTwo))
            countryViewHolder.binding.textView.setCompoundDrawablesRelativeWithIntrinsicBounds(
                0,
                0,
                R.drawable.ic_item_selected,
                0
            )

        } else {
            // Both properties are reset because rows are recycled; otherwise a reused view would
            // keep an earlier row's highlight and check icon.
            countryViewHolder.binding.textView.setBackgroundColor(Color.TRANSPARENT)
            countryViewHolder.binding.textView.setCompoundDrawablesRelativeWithIntrinsicBounds(
                0,
                0,
                0,
                0
            )
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        val binding: TextItemBinding = TextItemBinding.inflate(inflater.value, parent)
        return CountryViewHolder(binding)
    }


    inner class CountryViewHolder(val binding: TextItemBinding) :
        RecyclerView.ViewHolder(binding.textView)
}
