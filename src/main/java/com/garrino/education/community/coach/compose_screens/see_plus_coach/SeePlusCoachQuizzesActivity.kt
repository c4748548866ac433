/*
 * Hosts the see-plus-coach Compose screen and passes it callables bound to this activity for
 * lessons, resources, quizzes, quiz results and back, plus the quiz result type from the launching
 * intent. The up button finishes the activity.
 */
package com.garrino.education.community.coach.compose_screens.see_plus_coach

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatActivity
import coach.QuizResultType
import coach.quizzes.ui.SeePlusCoachScreen
import app.ui4.getSerializableExtraCompat

class SeePlusCoachQuizzesActivity : AppCompatActivity() {

    /**
     * Read lazily on first use inside the composition; the !! makes a launch without the
     * QUIZ_RESULT_TYPE extra fail with a NullPointerException.
     */
    private val quizResultType: QuizResultType by lazy {
        intent?.getSerializableExtraCompat(
            "QUIZ_RESULT_TYPE",
            QuizResultType::class.java
        )!!
    }

        override fun onSupportNavigateUp(): Boolean {
            finish()
            return true
        }
        
        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)

            setContent {
                SeePlusCoachScreen(
                    goToLesson = OpenLessonAction(this),
                    goToResources = SeePlusCoachHomeAction(this),
                    openQuiz = OpenQuizAction(this),
                    onBackClick = SeePlusCoachFinishAction(this),
                    openQuizResult = OpenQuizWithoutFinishAction(this),
                    quizResultType
                )
            }

    }

}
