package app.grades

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.snapshots.SnapshotStateList
import simulatormodel.OptionItem

/** The name an option row shows: the option's label. */
val OptionItem.name: String
    get() = label

/** Labels of the option dialog's buttons: dismiss is the secondary one, confirm the primary. */
object TextButtonComposables {
    val dismissLabel: @Composable RowScope.() -> Unit = { SecondaryTextButtonLabel() }
    val confirmLabel: @Composable RowScope.() -> Unit = { PrimaryTextButtonLabel() }
}

/** Lazy list key of the option at an index: its id. */
internal class OptionItemKey(private val options: List<OptionItem>) : (Int) -> Any {
    override fun invoke(index: Int): Any = options[index].id
}

/** Adds the option's id to the dialog's selection when selected, removes it otherwise. */
class OptionSelectionToggle(
    private val selectedIds: SnapshotStateList<String>,
    private val option: OptionItem
) : (Boolean) -> Unit {
    override fun invoke(selected: Boolean) {
        if (selected) {
            if (!selectedIds.contains(option.id)) selectedIds.add(option.id)
        } else {
            selectedIds.remove(option.id)
        }
    }
}

/** A click on the row flips the row's checkbox and passes the new state on. */
class RowClickHandler(
    private val onToggle: OptionSelectionToggle,
    private val isSelected: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        isSelected.value = !isSelected.value
        onToggle(isSelected.value)
    }
}

/** The checkbox's new state is kept by the row and passed on. */
class CheckedChangeHandler(
    private val onToggle: OptionSelectionToggle,
    private val flags: Int,
    private val isSelected: MutableState<Boolean>
) : (Boolean) -> Unit {
    override fun invoke(checked: Boolean) {
        isSelected.value = checked
        onToggle(checked)
    }
}

/** Confirm passes the dialog's selection on, then closes the dialog. */
class ConfirmSelectionClick(
    private val setSelectedOptions: (List<String>) -> Unit,
    private val selectedIds: SnapshotStateList<String>,
    private val onDismissRequest: () -> Unit
) : () -> Unit {
    override fun invoke() {
        setSelectedOptions(selectedIds.toList())
        onDismissRequest()
    }
}
