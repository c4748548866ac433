/*
 * Builds the screen that shows quiz results split into a success list and a fail list.
 * SeePlusCoachScreen gets the QuizResultsViewModel from the local store owner and passes its two
 * paging flows, as lambdas, to SeePlusCoachContent, which draws a top bar above
 * SeePlusCoachResults. SeePlusCoachResults keeps the selected list in remembered state, collects
 * both flows and passes the selected one to SeePlusCoachComposable.
 */
package coach.quizzes.ui

import com.garrino.education.community.R
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.paging.PagingData
import androidx.paging.compose.collectAsLazyPagingItems
import app.coach.quiz.PririVikScaffold
import app.coach.quiz.SeePlusCoachComposable
import app.ui.screens.LoadingScreen
import app.ui4.findActivity
import app.ui4.getEducationApplication
import coach.PririVik
import coach.QuizResultType
import com.garrino.education.community.coach.compose_screens.see_plus_coach.OpenLessonAction
import com.garrino.education.community.coach.compose_screens.see_plus_coach.OpenQuizAction
import com.garrino.education.community.coach.compose_screens.see_plus_coach.OpenQuizWithoutFinishAction
import com.garrino.education.community.coach.compose_screens.see_plus_coach.SeePlusCoachFinishAction
import com.garrino.education.community.coach.compose_screens.see_plus_coach.SeePlusCoachHomeAction
import kotlinx.coroutines.flow.Flow
import androidx.compose.material3.ExperimentalMaterial3Api
// The title and icon slots of the top bar.
import coach.quizzes.ui.SeePlusCoachSlots as SeePlusCoachComposables

@Composable
fun SeePlusCoachScreen(
    goToLesson: OpenLessonAction,
    goToResources: SeePlusCoachHomeAction,
    openQuiz: OpenQuizAction,
    onBackClick: SeePlusCoachFinishAction,
    openQuizResult: OpenQuizWithoutFinishAction,
    quizResultType: QuizResultType
) {
    // When the composition has no ViewModelStoreOwner, nothing is drawn.
    LocalViewModelStoreOwner.current?.let { viewModelStoreOwner ->
        val context = LocalContext.current

        // Because the ViewModel is keyed by TAG, the owner returns the same instance on later
        // recompositions instead of building a new one through the factory.
        val viewModel: QuizResultsViewModel = viewModel(
            viewModelStoreOwner,
            QuizResultsViewModel.TAG,
            QuizResultsViewModel.QuizResultsViewModelFactory(context.findActivity().getEducationApplication())
        )

        // The flows are vals of the ViewModel, so each call of these lambdas yields the same flow
        // instance.
        SeePlusCoachContent(
            goToLesson,
            { viewModel.successResults },
            { viewModel.failResults },
            goToResources,
            openQuiz,
            onBackClick,
            openQuizResult,
            quizResultType
        )
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun SeePlusCoachContent(
    goToLesson: OpenLessonAction,
    successResults: () -> Flow<PagingData<PririVik>>,
    failResults: () -> Flow<PagingData<PririVik>>,
    goToResources: SeePlusCoachHomeAction,
    openQuiz: OpenQuizAction,
    onBackClick: SeePlusCoachFinishAction,
    openQuizResult: OpenQuizWithoutFinishAction,
    quizResultType: QuizResultType
) {
    Column {
        // Clicks on the navigation icon go to onBackClick, and the title content comes from the
        // imported slots.
        TopAppBar(
            title = SeePlusCoachComposables.titleSlot,
            navigationIcon = {
                CallbackButton(onClick = onBackClick)
            },
            colors = TopAppBarDefaults.topAppBarColors(containerColor = colorResource(R.color.top_bar_background))
        )

        SeePlusCoachResults(goToLesson, successResults, failResults, goToResources, openQuiz, openQuizResult, quizResultType)

    }
}

@Composable
fun SeePlusCoachResults(
    goToLesson: OpenLessonAction,
    successResults: () -> Flow<PagingData<PririVik>>,
    failResults: () -> Flow<PagingData<PririVik>>,
    goToResources: SeePlusCoachHomeAction,
    openQuiz: OpenQuizAction,
    openQuizResult: OpenQuizWithoutFinishAction,
    quizResultType: QuizResultType
) {
    // isResultSuccess selects which list is shown. Both flags start false, so the fail list is
    // shown until something sets this one to true.
    val isResultSuccess = remember { mutableStateOf(false) }
    val isResultFailed = remember { mutableStateOf(false) }
    val isLoading = remember { mutableStateOf(false) }

    // Because it is keyed on Unit, the effect runs once when this composable enters the
    // composition and is not restarted by recomposition. latestQuizzesLoad receives both flags as
    // mutable state.
    LaunchedEffect(key1 = Unit) {
        latestQuizzesLoad(quizResultType, isResultSuccess, isResultFailed)
    }

    // Both lists are collected whichever one is shown, so each keeps its own loaded pages when the
    // selection changes.
    val successItems = successResults().collectAsLazyPagingItems()
    val failItems = failResults().collectAsLazyPagingItems()

    Column(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp)
    ) {
        // These callbacks write the flags: onRetry clears isResultSuccess, onOpen clears
        // isResultFailed, and the two unnamed callbacks set each flag to the value they receive.
        PririVikScaffold(onRetry = {
            isResultSuccess.value = false
        }, onOpen = {
            isResultFailed.value = false
        }, {
            isResultSuccess.value = it
        }, {
            isResultFailed.value = it
        }, modifier = Modifier.padding(vertical = 12.dp))

        if (isLoading.value)
            LoadingScreen()
        else {
            // For example, when isResultSuccess is false, failItems is passed as items.
            val items = if (isResultSuccess.value) successItems else failItems
            // Availability is always taken from the success list
            val hasItems = successItems.itemCount > 0
            SeePlusCoachComposable(
                modifier = Modifier.fillMaxWidth(),
                isSuccess = isResultSuccess.value,
                goToLesson = goToLesson,
                items = items,
                hasItems = hasItems,
                goToResources = goToResources,
                openQuiz = openQuiz,
                openQuizResult
            )
        }
    }
}
