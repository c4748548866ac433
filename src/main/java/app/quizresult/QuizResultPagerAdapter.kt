package app.quizresult

import androidx.fragment.app.Fragment as r_2
import androidx.fragment.app.FragmentActivity as z_2
import app.quiz.ExerciseFragment
import app.quiz.ExerciseModel

internal class QuizResultPagerAdapter(activity: z_2, private val quizId: String, private val quizTitle: String) :
    androidx.viewpager2.adapter.FragmentStateAdapter(activity) {

    private val exerciseList: ArrayList<ExerciseModel> = ArrayList()

    override fun getItemCount(): Int = exerciseList.size

    /**
     * Each page is built from the exercise at that position, always with true as the last
     * argument.
     */
    override fun createFragment(position: Int): r_2 {
        return ExerciseFragment.newInstance(quizId, quizTitle, exerciseList[position], true)
    }

    /** The exercises shown, one page each; refresh() after changing them. */
    val items: ArrayList<ExerciseModel> get() = exerciseList

    fun refresh() = notifyDataSetChanged()
}
