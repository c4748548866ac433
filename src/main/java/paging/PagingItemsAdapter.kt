package paging

import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

/**
 * A [PagingDataAdapter] whose subclasses read a row's item without starting a page load
 * ([peekItem]) or with it ([getItem]).
 */
abstract class PagingItemsAdapter<T : Any, VH : RecyclerView.ViewHolder>(
    diffCallback: DiffUtil.ItemCallback<T>,
) : PagingDataAdapter<T, VH>(diffCallback) {

    /** The item at [position], or null while it is not loaded; starts no load. */
    fun peekItem(position: Int): T? = peek(position)
}
