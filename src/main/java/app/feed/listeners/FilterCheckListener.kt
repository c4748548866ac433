/*
 * Forwards a checkbox toggle to the adapter's filter-check callback, pairing the new checked state
 * with the filter carried by the item this listener was built for.
 */
package app.feed.listeners

import android.widget.CompoundButton
import com.garrino.education.community.community.feed.filter.FilterListAdapter

class FilterCheckListener(
    private val adapter: FilterListAdapter,
    private val item: FilterListAdapter.Item.FilterCheckBox
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        adapter.onFilterCheckAction.onFilterChecked(item.filter, isChecked)
    }
}
