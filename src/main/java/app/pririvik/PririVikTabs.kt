package app.pririvik

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Button
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.garrino.education.community.R
import coach.QuizResultType

/**
 * The failed / succeeded tabs of the coach quiz results, the failed tab first and selected at
 * start. A tap clears the other tab's flag (goToSuccess clears the failed flag, goToFailed the
 * success flag), sets its own through the *Tab callback the screen wires to it, and asks for that
 * tab's list.
 */
@Composable
fun PririVikTabs(
    goToSuccess: () -> Unit,
    goToFailed: () -> Unit,
    goToSuccessTab: (Boolean) -> Unit,
    goToFailedTab: (Boolean) -> Unit,
    modifier: Modifier,
    getPririVikList: (QuizResultType) -> Unit,
) {
    var selectedIndex by remember { mutableIntStateOf(0) }
    TabRow(selectedTabIndex = selectedIndex, modifier = modifier) {
        Tab(
            selected = selectedIndex == 0,
            onClick = {
                selectedIndex = 0
                goToFailed()
                goToSuccessTab(true)
                getPririVikList(QuizResultType.FAIL)
            },
            text = { Text(stringResource(R.string.coach_tab_failed)) }
        )
        Tab(
            selected = selectedIndex == 1,
            onClick = {
                selectedIndex = 1
                goToSuccess()
                goToFailedTab(true)
                getPririVikList(QuizResultType.SUCCESS)
            },
            text = { Text(stringResource(R.string.coach_tab_success)) }
        )
    }
}

/**
 * Shown when the tab has no quiz to show: a title, a line of explanation and a button to the
 * revision screen.
 */
@Composable
fun EmptyPririVikState(openRevisionScreen: () -> Unit) {
    Column {
        Text(stringResource(R.string.coach_empty_title))
        Text(stringResource(R.string.coach_empty_subtitle))
        Button(onClick = openRevisionScreen) {
            Text(stringResource(R.string.timestat_revision))
        }
    }
}
