/*
 * On click, passes the item's filter type to the adapter's clearFilters function so that the
 * adapter clears the filters of that one type.
 */
package app.feed.listeners

import android.view.View
import com.garrino.education.community.community.feed.filter.FilterListAdapter

class FilterItemClickListener(
    private val adapter: FilterListAdapter,
    private val item: FilterListAdapter.Item.FilterTypeTitle
) : View.OnClickListener {

    override fun onClick(view: View) {
        adapter.clearFilters.invoke(item.filterType)
    }
}
