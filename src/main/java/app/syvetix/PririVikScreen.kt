/*
 * Renders a quiz-results screen with a header link, a tab strip, an optional revision banner and
 * up to three quiz cards. PririVikScreen owns all the state: two tab flags and two remembered quiz
 * lists. The lists start empty and are filled through the onPririVikListReceived callbacks of
 * failedPririVikList and successPririVikList. The flags decide which of those loaders run, and the
 * lists they deliver drive the alert, the banner and the cards on the next recomposition.
 * PririVikList and SeeAllButton hold no state and act only on the values and callbacks passed to
 * them.
 */
package app.syvetix
import com.garrino.education.community.R

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.coach.quiz.PririVikCard
import app.coach.quiz.EmptyState
import app.pririvik.EmptyPririVikState
import app.pririvik.PririVikTabs
import app.pririvik.failedPririVikList
import app.pririvik.successPririVikList
import coach.PririVik
import coach.QuizResultType

/**
 * Every user action leaves through the lambdas passed in. The quiz lists arrive only through the
 * two flow getters, which are handed to the loader composables at the end.
 */
@Composable
fun PririVikScreen(
    getPririVikList: (QuizResultType) -> Unit,
    getSuccessPririVikListFlow: () -> Any?,
    getFailedPririVikListFlow: () -> Any?,
    goToLesson: (lessonId: String, lessonTitle: String) -> Unit,
    onClickSeeCoachingQuiz: (QuizResultType) -> Unit,
    openRevisionScreen: () -> Unit,
    openQuiz: (quizId: String, title: String, categoryId: String) -> Unit,
    openQuizResult: (quizId: String, title: String, categoryId: String) -> Unit,
) {
    // The two flags are set separately by the tab callbacks. PririVikList reads only isFailedTab
    // to pick its list, while the banner and the see-all callback read isSuccessTab.
    var isFailedTab by remember { mutableStateOf(true) }
    // This starts false while isFailedTab starts true, so the first composition shows the failed
    // list and runs only the failed loader.
    var isSuccessTab by remember { mutableStateOf(false) }
    // Both lists are remembered, so each keeps its last delivered value while its loader is not
    // called. They return to empty only when the screen leaves composition.
    var successQuizzes by remember { mutableStateOf<List<PririVik>>(emptyList()) }
    var failedQuizzes by remember { mutableStateOf<List<PririVik>>(emptyList()) }

    Column(
        modifier = Modifier.fillMaxSize()
    ) {
        // The alert appears when either list holds more than three quizzes, because PririVikList
        // shows only the first three. For example, five failed quizzes show three cards and turn
        // the alert on.
        SeeAllButton(
            onClick = { onClickSeeCoachingQuiz(if (isSuccessTab) QuizResultType.SUCCESS else QuizResultType.FAIL) },
            modifier = Modifier.padding(start = 16.dp, end = 12.dp),
            enableAlert = failedQuizzes.size > 3 || successQuizzes.size > 3
        )

        // Each of the four tab callbacks writes just one flag. After goToSuccess on the initial
        // state, both flags are false, and the code below reads the two flags independently.
        PririVikTabs(
            goToSuccess = { isFailedTab = false },
            goToFailed = { isSuccessTab = false },
            goToSuccessTab = { isFailedTab = it },
            goToFailedTab = { isSuccessTab = it },
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 12.dp),
            getPririVikList = getPririVikList
        )

        // The banner shows only on the success tab with one to three quizzes. For two quizzes the
        // string gets 2 as its format argument. From four upward the banner hides and the
        // SeeAllButton alert turns on instead.
        if (isSuccessTab && !successQuizzes.isEmpty() && successQuizzes.size <= 3) {
            Text(
                text = stringResource(id = R.string.window_requires_revision, successQuizzes.size),
                modifier = Modifier
                    .padding(start = 16.dp, end = 16.dp, bottom = 8.dp),
                style = TextStyle(
                    color = colorResource(id = R.color.red_error),
                    fontSize = 20.sp,
                    fontWeight = FontWeight.Bold,
                    lineHeight = 28.sp
                )
            )
        }

        // The failed list is passed when isFailedTab is set, and the success list otherwise.
        // hasFailedQuizzes always comes from the failed list, whichever list is shown.
        PririVikList(
            isFailedTab = isFailedTab,
            quizzes = if (isFailedTab) failedQuizzes else successQuizzes,
            goToLesson = goToLesson,
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
            hasFailedQuizzes = failedQuizzes.isNotEmpty(),
            openRevisionScreen = openRevisionScreen,
            openQuiz = openQuiz,
            openQuizResult = openQuizResult
        )
    }

    // The loaders are called during composition and report through callbacks that write state.
    // Those writes trigger the recomposition that displays the new lists. With only isFailedTab
    // set, just the failed list is refreshed.
    if (isFailedTab) {
        failedPririVikList(
            getPririVikListFlow = getFailedPririVikListFlow,
            onPririVikListReceived = { failedQuizzes = it }
        )
    }

    // On the success tab both lists are refreshed. The empty-state choice there reads
    // failedQuizzes through hasFailedQuizzes, and the alert reads its size.
    if (isSuccessTab) {
        successPririVikList(
            getPririVikListFlow = getSuccessPririVikListFlow,
            onPririVikListReceived = { successQuizzes = it }
        )

        failedPririVikList(
            getPririVikListFlow = getFailedPririVikListFlow,
            onPririVikListReceived = { failedQuizzes = it }
        )
    }
}

/**
 * This composable is stateless: it renders the list it is given and reports clicks only through
 * the passed lambdas. A card's lesson selection goes to goToLesson through onSelect.
 */
@Composable
fun PririVikList(
    isFailedTab: Boolean,
    quizzes: List<PririVik>,
    goToLesson: (lessonId: String, lessonTitle: String) -> Unit,
    hasFailedQuizzes: Boolean,
    openRevisionScreen: () -> Unit,
    modifier: Modifier,
    openQuiz: (quizId: String, title: String, categoryId: String) -> Unit,
    openQuizResult: (quizId: String, title: String, categoryId: String) -> Unit
) {
    // spacedBy puts gaps only between rendered children, so an empty list showing a single
    // empty-state child gets no extra spacing.
    Column(
        modifier = modifier.fillMaxWidth().padding(bottom = 16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // At most three quizzes are shown here
        quizzes.take(3).forEach { quiz ->
            PririVikCard(
                pririVik = quiz,
                onSelect = goToLesson,
                openQuiz = openQuiz,
                openQuizResult = openQuizResult
            )
        }

        // When the shown list is empty, exactly one of the three branches below renders. An empty
        // list with isFailedTab set, or with no failed quizzes at all, shows EmptyPririVikState.
        // Otherwise it shows EmptyState.
        if(isFailedTab && quizzes.isEmpty()) {
            EmptyPririVikState(
                openRevisionScreen = openRevisionScreen
            )
        }

        // This branch is reached only on the non-failed side, when the success list is empty but
        // the failed list has entries.
        if(!isFailedTab && quizzes.isEmpty() && hasFailedQuizzes) {
            EmptyState()
        }

        if(!isFailedTab && quizzes.isEmpty() && !hasFailedQuizzes) {
            EmptyPririVikState(
                openRevisionScreen = openRevisionScreen
            )
        }
    }
}

/**
 * Only the alert text is clickable, so onClick can fire only while enableAlert is true. The
 * heading is plain text.
 */
@Composable
fun SeeAllButton(
    onClick: () -> Unit,
    modifier: Modifier,
    enableAlert: Boolean
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The label is upper-cased after the resource lookup, so the string resource itself can
        // use any casing.
        Text(
            text = stringResource(id = R.string.see_all_result).uppercase(),
            style = TextStyle(
                color = colorResource(id = R.color.violet),
                fontSize = 20.sp,
                fontWeight = FontWeight(700),
                fontStyle = FontStyle.Italic,
                lineHeight = 28.sp
            )
        )
        // Without the alert the row holds only the heading, and SpaceBetween leaves a single child
        // at the start.
        if (enableAlert) {
            Text(
                text = stringResource(id = R.string.new_results).uppercase(),
                modifier = Modifier
                    .padding(4.dp)
                    .clickable { onClick() },
                style = TextStyle(
                    color = colorResource(id = R.color.violet),
                    fontSize = 12.sp,
                    fontWeight = FontWeight(500),
                    textDecoration = TextDecoration.Underline,
                    textAlign = TextAlign.Right,
                    lineHeight = 18.sp
                )
            )
        }
    }
}
