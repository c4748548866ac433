package listeners

import app.referrer.DimensionUtils

/** Width in pixels of the track (the part without progress) of an [com.garrino.education.community.view.ArcProgressView]. */
internal object LoadingViewModel : () -> Int {
    override fun invoke(): Int = DimensionUtils.dpToPx(3)
}
