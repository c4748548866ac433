package app.quizresult

import N1.r_2
import N1.z_2
import app.quiz.ExerciseFragment
import app.quiz.ExerciseModel

internal class QuizResultPagerAdapter(activity: z_2, private val quizId: String, private val quizTitle: String) :
    y2.b_2(activity) {

    private val exerciseList: ArrayList<ExerciseModel> = ArrayList()

    override fun getItemCount(): Int = exerciseList.size

    /**
     * Each page is built from the exercise at that position, always with true as the last
     * argument.
     */
    override fun A(position: Int): r_2 {
        return ExerciseFragment.newInstance(quizId, quizTitle, exerciseList[position], true)
    }
}
