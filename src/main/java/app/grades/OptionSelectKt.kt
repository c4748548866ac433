/*
 * Builds the option-picking dialog and its checkbox rows. OptionDialog copies the initial ids into
 * a snapshot list once and keeps it across recompositions. It then hands that list to
 * OptionSelectionContent inside a rounded dialog surface. Each OptionRow keeps its own checked
 * flag and passes clicks on the row and the checkbox to handler objects built from onToggle.
 */
package app.grades

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import simulatormodel.OptionItem

@Composable
fun OptionDialog(
    getOptionList: () -> List<OptionItem>,
    initiallySelectedOptionIdList: List<String>,
    onDismissRequest: () -> Unit,
    setSelectedOptions: (List<String>) -> Unit
) {
    // remember has no keys, so a later change to initiallySelectedOptionIdList is not copied in
    // while the dialog stays composed.
    val selectedIds = remember {
        SnapshotStateList<String>().apply {
            addAll(initiallySelectedOptionIdList)
        }
    }

    Dialog(onDismissRequest = onDismissRequest) {
        Surface(shape = RoundedCornerShape(28.dp)) {
            OptionSelectionContent(
                getOptionList = getOptionList,
                selectedIds = selectedIds,
                onDismissRequest = onDismissRequest,
                setSelectedOptions = setSelectedOptions
            )
        }
    }
}

@Composable
fun OptionRow(
    option: OptionItem,
    selected: Boolean,
    onToggle: OptionSelectionToggle
) {
    // Seeded from selected only on first composition; recomposing with a different selected does
    // not reset it.
    val isSelected = remember { mutableStateOf(selected) }

    Row(
        modifier = Modifier
            .padding(horizontal = 16.dp, vertical = 8.dp)
            .clickable(onClick = remember(onToggle) { RowClickHandler(onToggle, isSelected) }),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = option.name,
            modifier = Modifier.weight(1f),
            style = TextStyle(fontSize = 16.sp)
        )
        Checkbox(
            checked = isSelected.value,
            onCheckedChange = remember(onToggle) { CheckedChangeHandler(onToggle, 0, isSelected) }
        )
    }
}
