package listeners

import app.referrer.DimensionUtils

/** Width in pixels of the progress part of an [com.garrino.education.community.view.ArcProgressView]. */
internal object ArcProgressDefaults : () -> Int {
    override fun invoke(): Int = DimensionUtils.dpToPx(6)
}
