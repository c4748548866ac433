/*
 * Draws the results section of the coach exam screen as an uppercase title followed by full-width
 * card buttons. The exam hours button always shows. The predictions and simulator buttons appear
 * only when the ShowExam state holds a non-blank link or id. Clicks go back through the callbacks,
 * except the predictions link, which opens through the platform URI handler. ExamActionButton
 * gives every button the same shape, color and text style.
 */
package app.coach.my_exam

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.dashboard.CoachViewModel
import com.garrino.education.community.R

@Composable
fun ExamResultSection(
    examState: CoachViewModel.CoachState.ShowExam,
    openNorroVan: (String) -> Unit,
    openExamHoursScreen: () -> Unit,
) {
    // spacedBy puts 8 dp between the title and each shown button, so hidden buttons leave no gap.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        Text(
            text = stringResource(R.string.resultats).uppercase(),
            style = TextStyle(
                fontWeight = FontWeight.Bold,
                fontStyle = FontStyle.Italic,
                fontSize = 20.sp,
                lineHeight = 28.sp,
                color = colorResource(id = R.color.primaryTextColor),
            ),
        )
        // A null or blank link hides the button, and otherwise the link is opened unchanged.
        examState.likelySubjectsUrl?.takeIf { it.isNotBlank() }?.let {
            // Read here in the composable body, because CompositionLocals can't be read from
            // inside the click lambda.
            val uriHandler = LocalUriHandler.current
            ExamActionButton(
                stringResource(R.string.exam_predictions_copy_link),
                { uriHandler.openUri(it) },
            )
        }
        ExamActionButton(
            stringResource(R.string.exam_hours),
            { openExamHoursScreen() },
        )
        // A null, empty or whitespace-only id hides the button. Otherwise the id is passed
        // unchanged to openNorroVan.
        examState.simulatorId?.takeIf { it.isNotBlank() }?.let {
            ExamActionButton(
                stringResource(R.string.grade_simulator_title),
                { openNorroVan(it) },
            )
        }
    }
}

@Composable
fun ExamActionButton(text: String, onClick: () -> Unit) {
    // The whole card is the click target, with 12 dp corners and the tertiary color as its
    // background.
    ElevatedCard(
        onClick = { onClick() },
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(12.dp),
        colors = CardDefaults.elevatedCardColors(
            containerColor = colorResource(id = R.color.tertiaryColor),
        ),
    ) {
        Text(
            text = text,
            modifier = Modifier.padding(16.dp),
            style = TextStyle(
                color = colorResource(id = R.color.primaryTextColor),
                fontWeight = FontWeight.Bold,
                fontSize = 16.sp,
                lineHeight = 24.sp,
            ),
        )
    }
}
