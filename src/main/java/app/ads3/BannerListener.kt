package app.ads3

import android.util.Log
import android.view.View
import app.ads3.AdViewHolder.Companion.SITE_ID
import app.ads3.AdViewHolder.Companion.TAG
import com.smartadserver.android.library.ui.SASBannerView
import com.smartadserver.android.library.ui.b_2

internal class BannerListener(
    val pageId: String, val formatId: Long, val viewHolder: AdViewHolder
) : SASBannerView.c_2 {
    override fun h(banner: SASBannerView, adElement: gd.a_2) {
        Log.d(TAG, "Ad loaded (site id: $SITE_ID, page id: $pageId, format id: $formatId)")

        // Resize the banner to the height it reports for its current width
        val bannerView = viewHolder.binding.secondaryBanner
        // The height is computed here, from the width at load time, not when the task runs.
        val height = bannerView.x(bannerView.width)
        val layoutTask =
            Runnable {
                // Visibility and height are set in one task, so the banner appears already sized.
                bannerView.visibility = View.VISIBLE
                val layoutParams = bannerView.layoutParams
                layoutParams.height = height
                // Reassigning layoutParams requests a new layout; changing the height field alone
                // would not.
                bannerView.layoutParams = layoutParams
            }

        b_2.q(layoutTask, false)
    }

    /**
     * Failures are only logged; visibility and height stay as they were.
     */
    override fun c(banner: SASBannerView, e: Exception) {
        Log.e(TAG, "Fail to load ad banner (site id: $SITE_ID, page id: $pageId, " + "format id: $formatId): ${e.message}")
    }

    override fun b(banner: SASBannerView) {}

    override fun e(banner: SASBannerView) {}

    override fun d(banner: SASBannerView) {}

    override fun f(banner: SASBannerView) {}

    override fun g(banner: SASBannerView) {}

    override fun a(banner: SASBannerView) {}
}
