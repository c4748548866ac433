/*
 * Pages through the lesson's videos, with one page for each URL in videoUrlList, each page a
 * VideoFragment built for that URL.
 */
package app.lesson.ui

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.lesson.model.Lesson
import com.garrino.education.community.revision.lesson.LessonActivity

class LessonVideoPagerAdapter(private val lesson: Lesson, activity: LessonActivity) : FragmentStateAdapter(activity) {

    override fun getItemCount(): Int = lesson.videoUrlList.size

    override fun createFragment(position: Int): Fragment {
        val url = lesson.videoUrlList[position]
        return VideoFragment.newInstance(url)
    }
}
