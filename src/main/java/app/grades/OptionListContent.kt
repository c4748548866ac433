/*
 * Fills a lazy column with one row per option, with keys produced by OptionItemKey over the list.
 * Every row shares the same selection list.
 */
package app.grades

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.snapshots.SnapshotStateList
import simulatormodel.OptionItem

internal class OptionListContent(
    private val options: List<OptionItem>,
    private val selectedIds: SnapshotStateList<String>
) : (LazyListScope) -> Unit {

    override fun invoke(lazyColumn: LazyListScope) {
        val list = options
        lazyColumn.items(list.size, key = OptionItemKey(list)) { index ->
            OptionItemsContent(list, selectedIds, index)
        }
    }
}
