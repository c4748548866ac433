package app.dashboard

import M.B1_2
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

// Scaffold content: scrollable dashboard with a header illustration on top of the body.
internal fun dashboardScaffoldContent(
    onOpenProfile: () -> Unit,
    onOpenSettings: () -> Unit,
    onOpenNotifications: () -> Unit,
    onOpenCoach: () -> Unit,
    onOpenRevisionPlan: () -> Unit,
    onOpenExercises: () -> Unit,
    onOpenFlashcards: () -> Unit,
    onOpenVideos: () -> Unit,
    onOpenShare: () -> Unit,
    onOpenHelp: () -> Unit,
    sharedState: B1_2,
    onOpenLesson: (String, String) -> Unit,
    onQuizResultSelected: (QuizResultType) -> Unit,
    onStartQuiz: (String, String, String?) -> Unit,
    onOpenHome: () -> Unit,
    onOpenHomeSecondary: () -> Unit,
    onOpenPremium: () -> Unit,
    onOpenSimulator: (simulatorId: String) -> Unit,
    onOpenCoachDates: () -> Unit,
    onStartQuizWithCoach: (String, String, String?) -> Unit,
): @Composable (PaddingValues) -> Unit = { paddingValues ->
    Column(
        modifier = Modifier
            .padding(paddingValues)
            .background(colorResource(2131034244))
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
    ) {
        // Box stacks its children in order. The header image is drawn first, so DashboardBody
        // paints over it.
        Box {
            // The image is pinned to the top end, 28dp below the top edge. It is decorative, so it
            // has no content description for accessibility.
            Image(
                painter = painterResource(2131165486),
                contentDescription = null,
                modifier = Modifier
                    .padding(top = 28.dp)
                    .align(Alignment.TopEnd)
            )
            // Every callback is passed by name. Several share the types () -> Unit or (String,
            // String, String?) -> Unit, so positional passing could silently swap two of them.
            DashboardBody(
                sharedState = sharedState,
                onStartQuiz = onStartQuiz,
                onStartQuizWithCoach = onStartQuizWithCoach,
                onOpenHome = onOpenHome,
                onOpenHomeSecondary = onOpenHomeSecondary,
                onOpenPremium = onOpenPremium,
                onOpenCoachDates = onOpenCoachDates,
                onQuizResultSelected = onQuizResultSelected,
                onOpenSimulator = onOpenSimulator,
                onOpenLesson = onOpenLesson,
                onOpenShare = onOpenShare,
                onOpenHelp = onOpenHelp,
                onOpenProfile = onOpenProfile,
                onOpenSettings = onOpenSettings,
                onOpenNotifications = onOpenNotifications,
                onOpenCoach = onOpenCoach,
                onOpenRevisionPlan = onOpenRevisionPlan,
                onOpenExercises = onOpenExercises,
                onOpenFlashcards = onOpenFlashcards,
                onOpenVideos = onOpenVideos
            )
        }
    }
}
