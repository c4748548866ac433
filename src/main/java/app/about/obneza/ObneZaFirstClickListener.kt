package app.about.obneza

import android.view.View
import com.garrino.education.community.about.AboutActivity
import obneza.ObneZaInfo

/**
 * Passes obneZaInfo.firstSection to the activity; the clicked view is ignored.
 */
class ObneZaFirstClickListener(
        private val activity: AboutActivity,
        private val obneZaInfo: ObneZaInfo
) : View.OnClickListener {
    override fun onClick(view: View?) {
        activity.openSection(obneZaInfo.firstSection)
    }
}
