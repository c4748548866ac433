/*
 * Adds the quiz list to a LazyListScope in a fixed order. An optional count heading comes first,
 * then one PririVikCard per paging item. Next comes one empty-list item chosen by showHeader and
 * showEmptyPlaceholder, and last a loading or retry row driven by the paging load state. Each card
 * gets listener as onSelect, resultListener as openQuiz and openListener as openQuizResult.
 */
package app.coach.quiz

import com.garrino.education.community.R
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.itemKey
import coach.PririVik
import app.ui2.RetryScreen as PagingErrorItem
// The prompt shown with an empty list, and the spinner shown while a page loads.
import app.pririvik.EmptyPririVikState as SeePlusCoachHeaderItem
import app.ui.screens.LoadingScreen as PagingLoadingItem

fun LazyListScope.SeePlusCoachLazyList(
    showHeader: Boolean,
    quizzes: LazyPagingItems<PririVik>,
    showEmptyPlaceholder: Boolean,
    listener: (String, String) -> Unit,
    resultListener: (String, String, String) -> Unit,
    openListener: (String, String, String) -> Unit,
    state: () -> Unit,
) {
    if (!showHeader) {
        // The count heading appears only when showHeader is false and 1 to 3 items are counted;
        // with none or 4 and more it is left out.
        val condition =
            quizzes.itemCount in 1..3
        if (condition)
            item {
                Text(
                    stringResource(R.string.coach_quiz_count, quizzes.itemCount, quizzes.itemCount),
                    modifier = Modifier.padding(start = 16.dp, end = 16.dp, bottom = 8.dp),
                    style = TextStyle(
                        color = colorResource(R.color.card_border),
                        fontSize = 20.sp,
                        fontWeight = FontWeight(700),
                        lineHeight = 28.sp
                    )
                )
            }
    }
    // Reading quizzes[index] lets paging know which index is shown, so it can load further pages,
    // and a null placeholder renders no card. Keys come from QuizToStringMapper, so two quizzes
    // with the same id would give duplicate keys, which lazy lists reject at runtime.
    items(quizzes.itemCount, quizzes.itemKey(QuizToStringMapper)) { index ->
        quizzes[index]?.let { pririVik ->
            PririVikCard(
                pririVik = pririVik,
                onSelect = listener,
                openQuiz = resultListener,
                openQuizResult = openListener
            )
        }
    }
    // With showHeader true, an empty list shows this header item whatever showEmptyPlaceholder
    // says.
    if (showHeader && quizzes.itemCount == 0) {
        item {
            SeePlusCoachHeaderItem(state)
        }
    }
    // The illustrated EmptyState is shown only when showHeader is false, the list is empty and
    // showEmptyPlaceholder is true.
    if (!showHeader && quizzes.itemCount == 0 && showEmptyPlaceholder) {
        item {
            EmptyState()
        }
    }
    if (!showHeader && quizzes.itemCount == 0 && !showEmptyPlaceholder) {
        item {
            SeePlusCoachHeaderItem(state)
        }
    }
    quizzes.loadState.let {
        // The when takes the first match, so loading wins: a refresh error while the next page
        // loads shows only the spinner, and with neither loading nor error no row is added.
        when {
            it.refresh is LoadState.Loading || it.append is LoadState.Loading ->
                item {
                    PagingLoadingItem()
                }
            it.refresh is LoadState.Error || it.append is LoadState.Error ->
                item {
                    // The retry row spans the list's full width, and tapping it calls
                    // quizzes.retry().
                    PagingErrorItem({ quizzes.retry() }, Modifier.fillParentMaxWidth())
                }
        }
    }

}
