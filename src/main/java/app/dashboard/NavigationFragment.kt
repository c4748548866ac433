/*
 * Shows the dashboard in a fragment as a ComposeView and starts a circular reveal on it.
 * onCreateView sets the composable content first, binding each dashboard callback to an action
 * object that holds this fragment. It then reads an optional reveal center from the arguments,
 * starts the reveal and returns the view. The reveal bundle is removed once read, so only the
 * first view created uses it.
 */
package app.dashboard

import androidx.compose.material3.SnackbarHostState as B1_2
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import app.ui4.CircularRevealHelper

class NavigationFragment : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val composeView = ComposeView(requireContext())
        composeView.setContent {
            // Inside setContent, this is the fragment, so remember(this) keeps one action per
            // fragment across recompositions. The snackbar state is remembered without a key.
            DashboardContent(
                onOpenLesson = remember(this) { OpenLessonAction(this) },
                onQuizResultSelected = remember(this) { OpenQuizResultAction(this) },
                onStartQuiz = remember(this) { OpenQuizAction(this) },
                sharedState = remember { B1_2() },
                onOpenHome = remember(this) { OpenHomeAction(this) },
                onOpenHomeSecondary = remember(this) { OpenHomeSecondaryAction(this) },
                onOpenPremium = remember(this) { OpenPremiumAction(this) },
                onOpenSimulator = remember(this) { OpenNorroVanAction(this) },
                onOpenCoachDates = remember(this) { OpenCoachMyExamDatesAction(this) },
                onStartQuizWithCoach = remember(this) { OpenQuizWithCoachAction(this) }
            )
        }
        // Circular reveal animation.
        val circularRevealHelper = CircularRevealHelper()
        // Both centers stay at -1 when the arguments hold no reveal bundle.
        circularRevealHelper.centerX = -1f
        circularRevealHelper.centerY = -1f

        arguments?.let {
            val revealCircleExtras = it.getBundle("reveal-circle-extra")
            if (revealCircleExtras != null) {
                // Bundle.getFloat returns 0f for a missing key, so a bundle holding only source_x
                // = 120 gives the center (120, 0).
                circularRevealHelper.centerX =
                    revealCircleExtras.getFloat(
                        "source_x"
                    )
                circularRevealHelper.centerY =
                    revealCircleExtras.getFloat(
                        "source_y"
                    )
                requireArguments().remove("reveal-circle-extra")
            }
        }
        circularRevealHelper.startReveal(composeView)

        return composeView
    }
}
