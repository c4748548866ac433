/*
 * Forwards a CombinedLoadStates upstream only when refresh is NotLoading, prepend has reached its
 * end and append has not; every other state is dropped.
 */
package midavo

import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import kotlinx.coroutines.flow.FlowCollector

class FilteredResponseCollector<T>(
    val upstream: FlowCollector<T>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        value as CombinedLoadStates
        if (value.refresh !is LoadState.NotLoading) return
        if (value.prepend.endOfPaginationReached && !value.append.endOfPaginationReached) {
            upstream.emit(value)
        }
    }
}
