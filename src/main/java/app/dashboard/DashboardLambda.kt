/*
 * Builds the dashboard body as a composable lambda that a Scaffold calls with its inner padding.
 * The column applies that padding before its background, so the dashboard color stops at the inset
 * edge. It then fills the remaining space and scrolls vertically, keeping its scroll position in
 * state remembered across recompositions. Inside, the header illustration and DashboardColumn
 * share one Box. Every flow getter and navigation callback goes to DashboardColumn unchanged, so
 * this function holds no state besides the scroll position.
 */
package app.dashboard

import com.garrino.education.community.R
import androidx.compose.material3.SnackbarHostState
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import coach.QuizResultType
import app.timestat.state.TimeStatState
import kotlinx.coroutines.flow.StateFlow

// Scaffold content: scrollable dashboard with a header illustration on top of the body.
internal fun dashboardScaffoldContent(
    getFirstNameFlow: () -> StateFlow<String?>,
    getShowAcademyCardFlow: () -> StateFlow<Boolean>,
    getShowPremiumCardFlow: () -> StateFlow<Boolean>,
    getExamStateFlow: () -> StateFlow<CoachViewModel.ExamState>,
    getTimeStat: (Int) -> Unit,
    getTimeStatFlow: () -> StateFlow<TimeStatState>,
    getPririVikList: (QuizResultType) -> Unit,
    getSuccessPririVikListFlow: () -> Any?,
    getFailedPririVikListFlow: () -> Any?,
    getLiveEventStatusFlow: () -> Any?,
    snackbarHostState: SnackbarHostState,
    goToLesson: (String, String) -> Unit,
    onClickSeeCoachingQuiz: (QuizResultType) -> Unit,
    openQuiz: (String, String, String) -> Unit,
    goToAcademyScreen: () -> Unit,
    goToPremiumScreen: () -> Unit,
    openRevisionScreen: () -> Unit,
    openNorroVan: (String) -> Unit,
    openExamHoursScreen: () -> Unit,
    openQuizResult: (String, String, String) -> Unit,
): @Composable (PaddingValues) -> Unit = { paddingValues ->
    Column(
        modifier = Modifier
            .padding(paddingValues)
            .background(colorResource(R.color.dashboard_background))
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
    ) {
        // Box draws its children in declaration order, so the illustration lies underneath and
        // DashboardColumn is drawn over it. The Box wraps both, taking the larger width and the
        // larger height of the two.
        Box {
            // Pinned to the top-end corner, 28 dp below the top of the Box. The null content
            // description marks it as decorative, so accessibility services skip it.
            Image(
                painter = painterResource(R.drawable.illu_dashboard_header),
                contentDescription = null,
                modifier = Modifier
                    .padding(top = 28.dp)
                    .align(Alignment.TopEnd)
            )
            // Every callback is passed by name. Several share the types () -> Unit or (String,
            // String, String) -> Unit, so positional passing could silently swap two of them.
            DashboardColumn(
                getFirstNameFlow = getFirstNameFlow,
                getShowAcademyCardFlow = getShowAcademyCardFlow,
                getShowPremiumCardFlow = getShowPremiumCardFlow,
                getExamStateFlow = getExamStateFlow,
                getTimeStat = getTimeStat,
                getTimeStatFlow = getTimeStatFlow,
                getPririVikList = getPririVikList,
                getSuccessPririVikListFlow = getSuccessPririVikListFlow,
                getFailedPririVikListFlow = getFailedPririVikListFlow,
                getLiveEventStatusFlow = getLiveEventStatusFlow,
                snackbarHostState = snackbarHostState,
                goToLesson = goToLesson,
                onClickSeeCoachingQuiz = onClickSeeCoachingQuiz,
                openQuiz = openQuiz,
                goToAcademyScreen = goToAcademyScreen,
                goToPremiumScreen = goToPremiumScreen,
                openRevisionScreen = openRevisionScreen,
                openNorroVan = openNorroVan,
                openExamHoursScreen = openExamHoursScreen,
                openQuizResult = openQuizResult
            )
        }
    }
}
