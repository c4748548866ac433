/*
 * Shows the exam dates Compose route with a finish action bound to this activity; the up button
 * also finishes it.
 */
package com.garrino.education.community.coach.my_exam

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.remember
import app.coach.my_exam.ExamDatesRoute

class CoachMyExamDatesActivity : AppCompatActivity() {

    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContent {
            // Keyed on the activity, so recomposition reuses one action instead of building a new
            // one.
            val myExamFinishAction = remember(this) {
                CoachMyExamFinishAction(this)
            }
            ExamDatesRoute(myExamFinishAction)
        }
    }
}
