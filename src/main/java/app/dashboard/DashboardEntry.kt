package app.dashboard

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import coach.QuizResultType

/**
 * The dashboard under the names NavigationFragment gives its actions: each one is handed to the
 * dashboard slot that does the same thing (lessons tab as the revision screen, exam prep tab as
 * the academy card, the coach quiz for a result card).
 */
@Composable
fun DashboardContent(
    onOpenLesson: (String, String) -> Unit,
    onQuizResultSelected: (QuizResultType) -> Unit,
    onStartQuiz: (String, String, String?) -> Unit,
    sharedState: SnackbarHostState,
    onOpenHome: () -> Unit,
    onOpenHomeSecondary: () -> Unit,
    onOpenPremium: () -> Unit,
    onOpenSimulator: (simulatorId: String) -> Unit,
    onOpenCoachDates: () -> Unit,
    onStartQuizWithCoach: (String, String, String?) -> Unit,
) {
    DashboardContent(
        goToLesson = onOpenLesson,
        onClickSeeCoachingQuiz = onQuizResultSelected,
        openQuiz = onStartQuiz,
        snackbarHostState = sharedState,
        openRevisionScreen = onOpenHome,
        goToAcademyScreen = onOpenHomeSecondary,
        goToPremiumScreen = onOpenPremium,
        openNorroVan = onOpenSimulator,
        openExamHoursScreen = onOpenCoachDates,
        openQuizResult = onStartQuizWithCoach
    )
}
