package app.clicks

import android.content.Intent
import android.view.View
import app.analytics.enrich.Analytics
import app.analytics.enrich.Analytics as AnalyticsHolder
import app.analytics.enrich.ScreenEvent
import app.profile.ProfileFragment
import com.garrino.education.community.faq.FaqActivity

/** The help row: the ProfileFragment branch of app.community.tags.TopicClickListener (the FAQ). */
class HelpClickListener(private val kind: Int, private val target: ProfileFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        // The FAQ screen is reported even when the fragment has no context and no activity starts.
        Analytics.sendScreen(
            AnalyticsHolder.analytics,
            ScreenEvent().apply { screenName = "Screen FAQ" }
        )
        target.context?.let {
            target.startActivity(Intent(it, FaqActivity::class.java))
        }
    }
}
