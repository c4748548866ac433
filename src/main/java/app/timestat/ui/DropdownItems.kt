/*
 * Emits one dropdown menu item per string.
 */
package app.timestat.ui

import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState

@Composable
fun DropdownItems(
    items: List<String>,
    state: ChoiceState,
    menuState: MutableIntState,
    expanded: MutableState<Boolean>
) {
    // Tapping an item passes its index in items to state.select, then sets expanded to false so
    // the menu closes.
    items.forEachIndexed { index, s ->
        DropdownMenuItem(
            text = { Text(text = s) },
            onClick = {
                state.select(position = index)
                expanded.value = false
            }
        )
    }
}
