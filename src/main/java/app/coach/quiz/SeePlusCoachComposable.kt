package app.coach.quiz

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.paging.compose.LazyPagingItems
import app.pririvik.PririVikTabs
import coach.PririVik

/**
 * The failed / succeeded tabs of the full quiz results list. onRetry (failed tab) clears the success
 * flag and onOpen (success tab) the failed flag; the two setters set the flag of the tab tapped.
 */
@Composable
fun PririVikScaffold(
    onRetry: () -> Unit,
    onOpen: () -> Unit,
    setSuccess: (Boolean) -> Unit,
    setFailed: (Boolean) -> Unit,
    modifier: Modifier,
) {
    // PririVikTabs' failed tab calls goToSuccessTab and its success tab goToFailedTab, so each
    // setter is wired to the other name. Both paged lists are always collected, so no list is
    // asked for on a tap.
    PririVikTabs(
        goToSuccess = onOpen,
        goToFailed = onRetry,
        goToSuccessTab = setFailed,
        goToFailedTab = setSuccess,
        modifier = modifier,
        getPririVikList = {},
    )
}

/** The paged list of quiz results of one tab, with its count line, empty state and paging items. */
@Composable
fun SeePlusCoachComposable(
    modifier: Modifier,
    isSuccess: Boolean,
    goToLesson: (String, String) -> Unit,
    items: LazyPagingItems<PririVik>,
    hasItems: Boolean,
    goToResources: () -> Unit,
    openQuiz: (String, String, String) -> Unit,
    openQuizResult: (String, String, String) -> Unit,
) {
    LazyColumn(modifier = modifier) {
        SeePlusCoachLazyList(
            showHeader = isSuccess,
            quizzes = items,
            showEmptyPlaceholder = hasItems,
            listener = goToLesson,
            resultListener = openQuiz,
            openListener = openQuizResult,
            state = goToResources,
        )
    }
}
