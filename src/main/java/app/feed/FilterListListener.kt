/*
 * Receives a tag list and copies it into the feed view model's items in place, then asks the
 * fragment's presenter to refresh. A null value is ignored.
 */
package app.feed

import callbacks.Consumer
import community.model.Tag

class FilterListListener(private val fragment: FeedFragment) : Consumer {
    override fun onChanged(value: Any?) {
        val filteredItems = value as ArrayList<Tag>?
        if (filteredItems != null) {
            fragment.feedViewModel.items.also {
                it.clear()
                it.addAll(filteredItems)
            }
            fragment.getPresenter().refresh()
        }
    }
}
