/*
 * Opens the exercise result list screen for a chosen exercise. The fragment calls this function
 * object with a list and an index. It builds an explicit intent carrying the fragment's quiz id
 * and title along with them, then starts the activity from the fragment.
 */
package com.garrino.education.community.revision.quiz.result

import android.content.Intent
import android.util.Log
import app.quiz.ExerciseModel as ExerciseDetail

class ExerciseResultNavigator(
    private val fragment: QuizResultFragment,
) : (ArrayList<ExerciseDetail>, Int) -> Unit {
    override fun invoke(exerciseList: ArrayList<ExerciseDetail>, exerciseIndex: Int) {
        val locTag = "ExerciseResultListActivity"
        // When the fragment has no context, nothing is logged or started.
        fragment.context?.let { context ->

            Log.d(
                locTag,
                "buildIntent() called with: context = $context, quizId = ${fragment.quizId}, quizTitle = ${fragment.quizTitle}," +
                " exerciseList = $exerciseList, exerciseIndex = $exerciseIndex"
            )
            val intent = Intent(context, ExerciseResultListActivity::class.java)

            intent.putExtra("QUIZ_ID", fragment.quizId)
            intent.putExtra("QUIZ_TITLE", fragment.quizTitle)
            intent.putExtra("EXERCISE_LIST", exerciseList)
            intent.putExtra("QUESTION_INDEX", exerciseIndex)

            fragment.startActivity(intent)
        }
    }

}
