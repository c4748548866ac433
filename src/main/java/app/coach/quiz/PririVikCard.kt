/*
 * Renders one quiz result as a rounded card: the quiz name beside the score over the maximum, the
 * category name underneath, and a row of two outlined buttons. Tapping the card body calls
 * openQuizResult, and the second button calls openQuiz. Both get the quiz id, the name and the
 * category id, with an empty string when the category id is null. The first button hands the
 * lesson id and title to onSelect. No state is held: each composition reads every value from the
 * given PririVik, and every action goes to the callbacks.
 */
package app.coach.quiz

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coach.PririVik
import com.garrino.education.community.R

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PririVikCard(
    pririVik: PririVik,
    onSelect: ((String, String) -> Unit)?,
    openQuiz: (String, String, String) -> Unit,
    openQuizResult: (String, String, String) -> Unit
) {
    // The clickable Card overload makes the whole surface a tap target; the inner buttons consume
    // their own taps, so pressing one does not also fire openQuizResult.
    Card(
        onClick = {
            openQuizResult(pririVik.quizId, pririVik.name, pririVik.categoryId.orEmpty())
        },
        modifier = Modifier.padding(bottom = 8.dp),
        shape = RoundedCornerShape(12.dp),
        colors = CardDefaults.cardColors(containerColor = colorResource(R.color.top_bar_background))
    ) {
        val name = pririVik.name
        val categoryName = pririVik.categoryName

        Row(modifier = Modifier.fillMaxWidth().padding(start = 16.dp, top = 10.dp, end = 16.dp)) {
            // Weight 1f lets the name take whatever width the score leaves, so a long name wraps
            // instead of pushing the score off the card. The 6dp top padding sets it lower beside
            // the taller 30sp score line.
            Text(
                name,
                modifier = Modifier.weight(1f).padding(top = 6.dp),
                style = TextStyle(
                    color = colorResource(R.color.coach_text_primary),
                    fontSize = 16.sp,
                    fontWeight = FontWeight(700),
                    lineHeight = 24.sp
                )
            )
            // Keeps at least 8dp between the name and the score, even when the name fills its
            // share.
            Spacer(Modifier.width(8.dp))
            // Score shown as "userScore/maximalScore", the maximum in a lighter style
            Text(
                buildAnnotatedString {
                    // Example: userScore 7 and maximalScore 10 render as a bold 22sp "7" followed
                    // by "/10" at 16sp in the border colour.
                    append(pririVik.userScore.toInt().toString())
                    // The span overrides only colour, size and weight, so the "/max" part still
                    // uses the outer 30sp line height.
                    withStyle(
                        SpanStyle(
                            color = colorResource(R.color.card_border),
                            fontSize = 16.sp,
                            fontWeight = FontWeight(400)
                        )
                    ) {
                        append("/" + pririVik.maximalScore.toInt())
                    }
                },
                style = TextStyle(fontSize = 22.sp, fontWeight = FontWeight(700), lineHeight = 30.sp)
            )
        }
        // A null category name becomes an empty Text, which still takes one line plus its padding,
        // so cards with and without a category keep the same height.
        Text(
            categoryName ?: "",
            modifier = Modifier.fillMaxWidth().padding(start = 16.dp, top = 4.dp, end = 16.dp),
            style = TextStyle(
                color = colorResource(R.color.coach_text_secondary),
                fontSize = 12.sp,
                fontWeight = FontWeight(400),
                textAlign = TextAlign.Start,
                lineHeight = 18.sp
            )
        )
        // The 16dp padding on every side also sets the space between the category line and the
        // buttons, and below them.
        Row(
            modifier = Modifier.fillMaxWidth().padding(16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // onSelect may be null, and a quiz without a lesson id and title opens no lesson: the
            // button then stays clickable but does nothing.
            OutlinedButton(
                onClick = {
                    pririVik.lessonId?.let { id -> pririVik.lessonTitle?.let { onSelect?.invoke(id, it) } }
                },
                shape = RoundedCornerShape(40.dp),
                border = BorderStroke(1.dp, colorResource(R.color.card_border))
            ) {
                Text(stringResource(R.string.coach_card_lesson))
            }
            Spacer(Modifier.width(16.dp))
            // Sends the same three arguments the card click sends to openQuizResult; the two
            // callbacks differ only in what the caller does with them.
            OutlinedButton(
                onClick = { openQuiz(pririVik.quizId, pririVik.name, pririVik.categoryId.orEmpty()) },
                shape = RoundedCornerShape(40.dp),
                border = BorderStroke(1.dp, colorResource(R.color.card_border))
            ) {
                Text(stringResource(R.string.coach_card_replay))
            }
        }
    }
}
