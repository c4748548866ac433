package coach.quizzes.ui

import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.unit.sp
import coach.QuizResultType
import com.garrino.education.community.R

/** The top bar's slots of the coach quiz results screen, built once and reused. */
object SeePlusCoachSlots {
    /** The bold italic title. */
    val titleSlot: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.quiz_detail_play_quizz_button_label),
            style = TextStyle(fontSize = 18.sp, fontWeight = FontWeight(700), fontStyle = FontStyle.Italic),
        )
    }

    /** The quiz icon of the navigation button. */
    val iconSlot: @Composable () -> Unit = {
        Icon(painterResource(R.drawable.quizz_icon_small), contentDescription = null)
    }
}

/** The top bar's navigation button: the quiz icon, calling onClick when tapped. */
@Composable
fun CallbackButton(onClick: () -> Unit) {
    IconButton(onClick = onClick, content = SeePlusCoachSlots.iconSlot)
}

/** Opens the list of the result type asked for: SUCCESS sets only the first flag, FAIL only the second. */
internal fun latestQuizzesLoad(
    quizResultType: QuizResultType,
    isResultSuccess: MutableState<Boolean>,
    isResultFailed: MutableState<Boolean>,
) {
    isResultSuccess.value = quizResultType == QuizResultType.SUCCESS
    isResultFailed.value = quizResultType == QuizResultType.FAIL
}
