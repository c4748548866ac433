/*
 * Builds the dashboard screen in Compose. DashboardContent gets a CoachViewModel, reloads its data
 * on each resume, and passes the view model's flows down as lambdas together with the navigation
 * callbacks. DashboardLayout wraps the content in a Scaffold. DashboardColumn lays out the
 * sections from top to bottom and collects each flow to decide whether an optional card or the
 * exam section appears. Data is loaded only through view model calls, on resume or when child
 * sections call getTimeStat or getPririVikList, while rendering reads the resulting StateFlows, so
 * each section recomposes when its flow emits after a load.
 */
package app.dashboard
import com.garrino.education.community.R

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.lifecycle.Lifecycle
import app.syvetix.PririVikScreen
import app.timestat.ui.showTimeStatScreen
import app.coach.my_exam.ExamResultSection
import app.lottie.showLiveEventStatus
import coach.QuizResultType as PririVikResult
import app.timestat.state.TimeStatState
import app.model.TimeStat.PeriodFilter
import app.ui4.findActivity
import app.ui4.getEducationApplication
import app.ui.screens.LifecycleEventEffect
import kotlinx.coroutines.flow.StateFlow

/**
 * Rounded clickable Card in the primary blue color with 16dp horizontal padding; DashboardColumn
 * shows it when the academy flag is true and passes goToAcademyScreen as onClick.
 */
@Composable
fun ActionButton(onClick: () -> Unit) {
    Card(
        onClick = onClick,
        modifier = Modifier.padding(horizontal = 16.dp),
        shape = RoundedCornerShape(12.dp),
        colors = CardDefaults.cardColors(containerColor = colorResource(id = R.color.xam_blue_primary))
    ) {

    }
}

/**
 * Wires the view model to the layout: each get*Flow argument is a lambda that returns a view model
 * property, so the layout collects the flows itself instead of receiving values, and every load is
 * a call back into the view model.
 */
@Composable
fun DashboardContent(
    goToLesson: (String, String) -> Unit,
    onClickSeeCoachingQuiz: (PririVikResult) -> Unit,
    openQuiz: (String, String, String) -> Unit,
    snackbarHostState: SnackbarHostState,
    openRevisionScreen: () -> Unit,
    goToAcademyScreen: () -> Unit,
    goToPremiumScreen: () -> Unit,
    openNorroVan: (String) -> Unit,
    openExamHoursScreen:() -> Unit,
    openQuizResult: (String, String, String) -> Unit
){
    val context = LocalContext.current
    // The key makes compositions in the same ViewModelStoreOwner get the same instance back
    // instead of a new one, and the factory is built from the education application reached from
    // the current context's activity.
    val coachViewModel:CoachViewModel = viewModel<CoachViewModel>(
        factory = CoachViewModel.Factory((context.findActivity().getEducationApplication())),
        key = CoachViewModel.TAG
    )

    // Only ON_RESUME acts here and other events fall into the empty branch, so the data is
    // reloaded every time the screen comes back to the foreground, not only on first composition.
    LifecycleEventEffect { _, event ->
        when (event) {
            Lifecycle.Event.ON_RESUME -> {
                // On resume the time statistics always reload for THIS_MONTH, which matches index
                // 0 of the getTimeStat mapping below, whatever index was last passed to
                // getTimeStat.
                val startPeriod = PeriodFilter.THIS_MONTH
                coachViewModel.loadTimeStat(startPeriod)

                // Both quiz lists are reloaded here, while getPririVikList below loads only one
                // list per call.
                coachViewModel.loadSuccessfulQuizzes()
                coachViewModel.loadFailedQuizzes()
                coachViewModel.loadDashboardData()
            }
            else -> {}
        }
    }

    DashboardLayout(
        snackbarHostState = snackbarHostState,
        openQuiz = openQuiz,
        openQuizResult = openQuizResult,
        goToAcademyScreen = goToAcademyScreen,
        goToPremiumScreen = goToPremiumScreen,
        openRevisionScreen = openRevisionScreen,
        openNorroVan = openNorroVan,
        openExamHoursScreen = openExamHoursScreen,
        onClickSeeCoachingQuiz = onClickSeeCoachingQuiz,
        goToLesson = goToLesson,
        getFailedPririVikListFlow = { coachViewModel.failedPririVikListFlow },
        getLiveEventStatusFlow = { coachViewModel.liveEventStatusFlow },
        getFirstNameFlow = { coachViewModel.firstNameFlow },
        getShowAcademyCardFlow = { coachViewModel.showAcademyCardFlow },
        getShowPremiumCardFlow = { coachViewModel.showPremiumCardFlow },
        getExamStateFlow = { coachViewModel.examStateFlow },
        getTimeStat = {
            val startPeriod = when(it) {
                // Maps the Int index sent by the time-stat section to a period: 0 is this month, 1
                // this week and 2 today, and any other value, such as 3 or -1, falls to ALL.
                0 -> PeriodFilter.THIS_MONTH
                1 -> PeriodFilter.THIS_WEEK
                2 -> PeriodFilter.TODAY
                else -> {
                    PeriodFilter.ALL
                }
            }
            coachViewModel.loadTimeStat(startPeriod)
        },
        getTimeStatFlow = { coachViewModel.timeStatFlow },
        getPririVikList = { result ->
            if (result == PririVikResult.SUCCESS) {
                // Loads only the list that matches the requested result: SUCCESS loads the
                // successful quizzes, and every other PririVikResult value loads the failed ones.
                coachViewModel.loadSuccessfulQuizzes()
            } else {
                coachViewModel.loadFailedQuizzes()
            }
        },
        getSuccessPririVikListFlow = { coachViewModel.successPririVikListFlow }
    )
}

/**
 * Passes every argument unchanged to dashboardScaffoldContent; the only difference is that
 * getTimeStat is wrapped in a lambda that forwards the same Int.
 */
@Composable
fun DashboardLayout(
    getFirstNameFlow: () -> StateFlow<String?>,
    getShowAcademyCardFlow: () -> StateFlow<Boolean>,
    getShowPremiumCardFlow: () -> StateFlow<Boolean>,
    getExamStateFlow: () -> StateFlow<CoachViewModel.ExamState>,
    getTimeStat: (Int) -> Unit,
    getTimeStatFlow: () -> StateFlow<TimeStatState>,
    getPririVikList: (PririVikResult) -> Unit,
    getSuccessPririVikListFlow: () -> Any?,
    getFailedPririVikListFlow: () -> Any?,
    snackbarHostState: SnackbarHostState,
    goToLesson: (String, String) -> Unit,
    onClickSeeCoachingQuiz: (PririVikResult) -> Unit,
    openQuiz: (String, String, String) -> Unit,
    goToAcademyScreen: () -> Unit,
    goToPremiumScreen: () -> Unit,
    openRevisionScreen: () -> Unit,
    openNorroVan: (String) -> Unit,
    openExamHoursScreen:() -> Unit,
    openQuizResult: (String, String, String) -> Unit,
    getLiveEventStatusFlow: () -> Any?,
){
    // The topBar slot is empty, and the value returned by dashboardScaffoldContent is invoked with
    // the Scaffold's paddingValues, so the content is handed the padding the Scaffold computes.
    Scaffold(
        topBar = {}
    ) { paddingValues ->
        dashboardScaffoldContent(
            getFirstNameFlow = getFirstNameFlow,
            getShowAcademyCardFlow = getShowAcademyCardFlow,
            getShowPremiumCardFlow = getShowPremiumCardFlow,
            getExamStateFlow = getExamStateFlow,
            getTimeStat = {
                getTimeStat(it)
            },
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
        )(paddingValues)
    }
}

/**
 * Collects the first-name flow and draws one bold italic 28sp greeting line below a 24dp spacer,
 * so it recomposes whenever the name flow emits.
 */
@Composable
fun Greeting(
    getFirstNameFlow: () -> StateFlow<String?>
) {
    val firstName = getFirstNameFlow().collectAsState().value

    Column {
        Spacer(modifier = Modifier.height(24.dp))
        Text(
            modifier = Modifier
                .padding(horizontal = 16.dp),
            text = buildAnnotatedString {
                append(stringResource(id = R.string.good_day))

                // The name is added only when it is non-null and not blank, with a leading space
                // and in the primary color; for null, "" or "   " the line holds only the greeting
                // string and the trailing symbol.
                firstName?.takeIf(String::isNotBlank)?.let { displayedName ->
                    withStyle(style = SpanStyle(color = colorResource(id = R.color.xam_blue_primary))) {
                        append(" $displayedName")
                    }
                }

                // The trailing escape sequence is drawn in a 24sp span, smaller than the 28sp base
                // style of the whole Text.
                withStyle(style = SpanStyle(fontSize = 24.sp)) {
                    append(" \uD83D\uDC4B")
                }
            },
            style = TextStyle(
                fontSize = 28.sp,
                fontWeight = FontWeight.Bold,
                fontStyle = FontStyle.Italic,
                lineHeight = 32.sp
            )
        )
    }
}

/**
 * The Card and its inner Button both call the same onClick, so the card surface and the button
 * trigger one action; DashboardColumn passes goToPremiumScreen here.
 */
@Composable
fun CoachingQuizCard(
    onClick: () -> Unit
) {
    Card(
        onClick = onClick,
        modifier = Modifier
            .padding(horizontal = 16.dp),
        shape = RoundedCornerShape(12.dp),
        colors = CardDefaults.cardColors(containerColor = colorResource(id = R.color.dashboard_card_background))
    ) {
        Box {
            // This icon is placed first in the Box, so it sits at the bottom end beneath the
            // Column drawn after it; its null contentDescription leaves it out of accessibility
            // output.
            Image(
                painter = painterResource(id = R.drawable.baseline_rate_review_24),
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.BottomEnd)
                    .padding(bottom = 8.dp)
            )
            Column(
                modifier = Modifier.padding(16.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                Text(
                    text = stringResource(id = R.string.coaching_quiz),
                    style = TextStyle(
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Bold,
                        lineHeight = 24.sp
                    )
                )

                Button(
                    onClick = onClick,
                    colors = ButtonDefaults.buttonColors(
                        containerColor = colorResource(id = R.color.top_bar_background),
                        contentColor = colorResource(id = R.color.dashboard_button_content)
                    )
                ) {
                    Text(text = stringResource(R.string.coaching_quiz))
                }
            }
        }
    }
}

/**
 * Fixes the order of the dashboard sections: live event status, greeting, optional academy and
 * premium cards, optional exam section, time statistics, then the quiz lists.
 */
@Composable
fun DashboardColumn(
    getFirstNameFlow: () -> StateFlow<String?>,
    getShowAcademyCardFlow: () -> StateFlow<Boolean>,
    getShowPremiumCardFlow: () -> StateFlow<Boolean>,
    getExamStateFlow: () -> StateFlow<CoachViewModel.ExamState>,
    getTimeStat: (Int) -> Unit,
    getTimeStatFlow: () -> StateFlow<TimeStatState>,
    getPririVikList: (PririVikResult) -> Unit,
    getSuccessPririVikListFlow: () -> Any?,
    getFailedPririVikListFlow: () -> Any?,
    getLiveEventStatusFlow: () -> Any?,
    snackbarHostState: SnackbarHostState,
    goToLesson: (String, String) -> Unit,
    onClickSeeCoachingQuiz: (PririVikResult) -> Unit,
    openQuiz: (String, String, String) -> Unit,
    goToAcademyScreen: () -> Unit,
    goToPremiumScreen: () -> Unit,
    openRevisionScreen: () -> Unit,
    openNorroVan: (String) -> Unit,
    openExamHoursScreen: () -> Unit,
    openQuizResult: (String, String, String) -> Unit
) {
    Column(modifier = Modifier.fillMaxSize()) {

        showLiveEventStatus(
            getLiveEventStatusFlow = getLiveEventStatusFlow
        )
        Greeting(getFirstNameFlow)

        val showSecondaryCoachCard = getShowAcademyCardFlow().collectAsState().value

        // Each optional section emits its Spacer inside the same if, so a hidden section leaves no
        // gap; the academy flag, read into showSecondaryCoachCard, controls the ActionButton.
        if (showSecondaryCoachCard) {
            Spacer(modifier = Modifier.height(8.dp))
            ActionButton(goToAcademyScreen)
        }

        val showPremiumCard = getShowPremiumCardFlow().collectAsState().value

        if (showPremiumCard) {
            Spacer(modifier = Modifier.height(8.dp))
            CoachingQuizCard(goToPremiumScreen)
        }

        val examState = getExamStateFlow().collectAsState().value

        // The exam section appears only while the collected value is a
        // CoachViewModel.CoachState.ShowExam, which smart-casts it for ExamResultSection; any
        // other state draws nothing and also skips the 32dp spacer.
        if (examState is CoachViewModel.CoachState.ShowExam) {
            Spacer(modifier = Modifier.height(32.dp))
            ExamResultSection(examState, openNorroVan, openExamHoursScreen)
        }

        Spacer(modifier = Modifier.height(28.dp))

        // The time-stat section gets getTimeStat, so each Int it sends goes through the
        // index-to-period mapping in DashboardContent, and it reads the result back from
        // getTimeStatFlow.
        showTimeStatScreen(
            getTimeStat = getTimeStat,
            getTimeStatFlow = getTimeStatFlow,
            snackbarHostState = snackbarHostState,
            openRevisionScreen = openRevisionScreen
        )

        Spacer(modifier = Modifier.height(32.dp))

        // Gets both the success and failed list flows along with the loader, so it can request
        // either list by PririVikResult and then read the flow that matches.
        PririVikScreen(
            getPririVikList = getPririVikList,
            getSuccessPririVikListFlow = getSuccessPririVikListFlow,
            getFailedPririVikListFlow = getFailedPririVikListFlow,
            goToLesson = goToLesson,
            onClickSeeCoachingQuiz = onClickSeeCoachingQuiz,
            openRevisionScreen = openRevisionScreen,
            openQuiz = openQuiz,
            openQuizResult = openQuizResult
        )

    }
}
