package lessonui

import android.app.Activity
import android.view.ViewTreeObserver
import androidx.viewpager2.widget.ViewPager2
import com.garrino.education.community.R

/**
 * Sizes the lesson's video pager once its width is known: 16:9 player pages. It removes itself
 * after the first layout with a width.
 */
class PagerLayoutListener(private val activity: Activity) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        val viewPager = activity.requireViewById<ViewPager2>(R.id.viewPager)
        if (viewPager.width == 0) return
        viewPager.viewTreeObserver.removeOnGlobalLayoutListener(this)
        viewPager.layoutParams = viewPager.layoutParams.apply { height = viewPager.width * 9 / 16 }
    }
}
