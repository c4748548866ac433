/*
 * Lays out the dialog body: a title, a scrollable list of option rows built from getOptionList,
 * and a button bar. The rows toggle ids in the shared selectedIds list. Confirm hands
 * setSelectedOptions, selectedIds and onDismissRequest to ConfirmSelectionClick. Dismiss calls
 * only onDismissRequest, so it never calls setSelectedOptions itself.
 */
package app.grades
import com.garrino.education.community.R

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import simulatormodel.OptionItem
import theme.AppColors

@Composable
internal fun OptionSelectionContent(
    getOptionList: () -> List<OptionItem>,
    selectedIds: SnapshotStateList<String>,
    onDismissRequest: () -> Unit,
    setSelectedOptions: (List<String>) -> Unit
) {
    Column {
        Text(
            text = stringResource(id = R.string.select_options),
            modifier = Modifier.padding(24.dp),
            style = TextStyle(
                color = AppColors.titleText,
                fontSize = 18.sp,
                fontWeight = FontWeight(700),
                fontStyle = FontStyle.Italic
            )
        )

        // getOptionList runs on every recomposition of this column, so the rows follow its current
        // result.
        val list = getOptionList()
        // rememberLazyListState keeps the scroll position across recompositions.
        LazyColumn(state = rememberLazyListState(), content = OptionListContent(list, selectedIds))

        // Arrangement.End pushes both buttons to the right edge, with dismiss first.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(AppColors.buttonBarBackground)
                .padding(24.dp),
            horizontalArrangement = Arrangement.End
        ) {
            TextButton(
                onClick = { onDismissRequest() },
                content = TextButtonComposables.dismissLabel,
            )
            Spacer(modifier = Modifier.width(8.dp))
            TextButton(
                onClick = remember(setSelectedOptions, onDismissRequest) {
                    ConfirmSelectionClick(setSelectedOptions, selectedIds, onDismissRequest)
                },
                content = TextButtonComposables.confirmLabel,
            )
        }
    }
}
