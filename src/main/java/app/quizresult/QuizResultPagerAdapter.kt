/*
 * Pages through quiz exercises in a ViewPager2, one ExerciseFragment per exercise. Each page is
 * built from the quiz id, the quiz title and that page's exercise. Callers change the exposed list
 * directly and then call refresh so the pager rebuilds its pages.
 */
package app.quizresult

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.quiz.ExerciseFragment
import app.quiz.ExerciseModel

internal class QuizResultPagerAdapter(activity: FragmentActivity, private val quizId: String, private val quizTitle: String) :
    androidx.viewpager2.adapter.FragmentStateAdapter(activity) {

    private val exerciseList: ArrayList<ExerciseModel> = ArrayList()

    override fun getItemCount(): Int = exerciseList.size

    override fun createFragment(position: Int): Fragment {
        return ExerciseFragment.newInstance(quizId, quizTitle, exerciseList[position], true)
    }

    /** The exercises shown, one page each; refresh() after changing them. */
    val items: ArrayList<ExerciseModel> get() = exerciseList

    fun refresh() = notifyDataSetChanged()
}
