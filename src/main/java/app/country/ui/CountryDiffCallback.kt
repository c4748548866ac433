package app.country.ui

import androidx.recyclerview.widget.DiffUtil
import app.country.Country

/**
 * Tells DiffUtil two countries are the same row when codes match, and unchanged only when the
 * whole Country is equal.
 */
class CountryDiffCallback : DiffUtil.ItemCallback<Country>() {
    override fun areItemsTheSame(oldItem: Country, newItem: Country) = oldItem.code == newItem.code

    override fun areContentsTheSame(oldItem: Country, newItem: Country) = oldItem == newItem
}
