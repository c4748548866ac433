/*
 * Builds one padded card as a column of three parts: a bold, uppercased title painted with a
 * three-colour gradient, the choice menu driven by header, and the time-stat body. The body also
 * receives the snackbar host state and the click callback passed in unchanged.
 */
package app.timestat.ui
import com.garrino.education.community.R

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.sp
import androidx.compose.ui.graphics.Brush

@Composable
fun CardContent(
    header: ChoiceState,
    body: ContentState,
    listState: SnackbarHostState,
    onClick: () -> Unit
) {
    Card(modifier = Modifier.padding(16.dp)) {
        // uppercase() with no locale is locale-invariant, so the title letters map the same way on
        // every device language.
        val titleToShow = stringResource(id = R.string.time_record).uppercase()
        // The brush paints the glyphs themselves with the colours in list order, from start
        // through center to end.
        Text(
            text = titleToShow,
            modifier = Modifier.padding(start = 16.dp, top = 16.dp),
            style = TextStyle(
                brush = Brush.linearGradient(
                    listOf(
                        colorResource(id = R.color.title_gradient_start),
                        colorResource(id = R.color.title_gradient_center),
                        colorResource(id = R.color.title_gradient_end)
                    )
                ),
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
                lineHeight = 24.sp
            )
        )

        // Card content stacks its children vertically in call order, so the menu always sits
        // between the title and the body.
        showErrorChoiceMenu(state = header)

        showGetTimeStatContent(
            timeStatContent = body,
            timeSpentProgressBarContent = listState,
            onClick = onClick
        )
    }
}
