/*
 * Dispatches a click by kind. Kinds 0, 1 and the default open a web page through an ACTION_VIEW
 * intent. Kind 2 launches BrinoTecActivity's launcher with a custom transition, and kind 3
 * advances or reveals the current quiz exercise. Each branch casts target to its own type, so kind
 * and target must agree.
 */
package app.obneza.ui

import android.content.Intent
import android.net.Uri
import android.view.View
import app.offer.BrinoTecType
import app.profile.ProfileFragment
import com.garrino.education.community.R
import com.garrino.education.community.brinotec.BrinoTecActivity
import com.garrino.education.community.revision.quiz.QuizActivity
import com.garrino.education.community.revision.quiz.QuizState
import com.garrino.education.community.revision.quiz.QuizViewModel
import password.ui.PasswordFragment

// Click listener shared by several screens: kind selects the action and the type of target.
class LegalLinkClickListener constructor(private val kind: Int, private val target: Any) : View.OnClickListener {
    override fun onClick(v: View?) {
        when(kind) {
            0 -> (target as ObneZaFragment).apply {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(
                        getString(R.string.terms_pro_url)
                )))
            }
            1 -> (target as ProfileFragment).apply {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(
                        getString(R.string.privacy_policy_url)
                )))
            }
            2 -> (target as BrinoTecActivity).apply {
                launcher.launch(BrinoTecType.ObneZa)
                // Called right after launch, so these animations replace the default transition
                // for the activity just started.
                overridePendingTransition(
                        R.anim.column_gone,
                        R.anim.leave
                )
            }
            3 -> (target as QuizActivity).apply {
                viewModel.apply {
                    // On a click after an answer, a flagged state moves on at once. Otherwise only
                    // advanceWhenSaved is set, and nothing moves now.
                    if (answered) {
                        if (answerState is QuizState.QuizStateFlagged) {
                            nextExercise()
                        } else {
                            advanceWhenSaved = true
                        }
                    } else {
                        // On a first click, getOrNull returns null for an index past the end (e.g.
                        // currentIndex 5 with 5 exercises), and nothing changes. Otherwise the
                        // exercise is marked answered, its id is put in mutableMessage and the
                        // state becomes ExerciseUnlocked.
                        exercises.getOrNull(
                                currentIndex
                        )?.let {
                            answered = true
                            mutableMessage.value = it.id
                            mutableState.value = QuizViewModel.State.ExerciseUnlocked(
                                    it
                            )
                        }
                    }
                }
            }
            else -> (target as PasswordFragment).apply {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(
                        "https://www.company.example/conditions-generales-d-utilisation"
                )))
            }
        }
    }
}
