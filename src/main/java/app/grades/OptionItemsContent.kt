/*
 * Renders the option at index as a row. The row is marked selected when its id is in the shared
 * selection list, which the row's toggle updates.
 */
package app.grades

import androidx.compose.runtime.Composable
import androidx.compose.runtime.snapshots.SnapshotStateList
import simulatormodel.OptionItem

@Composable
internal fun OptionItemsContent(
    options: List<OptionItem>,
    selectedIds: SnapshotStateList<String>,
    index: Int
) {
    val option = options[index]
    val isSelected = selectedIds.contains(option.id)

    OptionRow(
        option = option,
        selected = isSelected,
        onToggle = OptionSelectionToggle(selectedIds, option)
    )
}
