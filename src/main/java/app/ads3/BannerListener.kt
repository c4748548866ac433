/*
 * Receives Smart AdServer callbacks for one placement. A loaded banner is made visible and given
 * the height it reports for its current width. A failed load is logged with its site, page and
 * format, and the remaining callbacks do nothing.
 */
package app.ads3

import android.util.Log
import android.view.View
import app.ads3.AdViewHolder.Companion.SITE_ID
import app.ads3.AdViewHolder.Companion.TAG
import com.smartadserver.android.library.model.SASAdElement
import com.smartadserver.android.library.ui.SASBannerView
import com.smartadserver.android.library.ui.SASAdView

internal class BannerListener(
    val pageId: String, val formatId: Long, val viewHolder: AdViewHolder
) : SASBannerView.BannerListener {
    override fun onBannerAdLoaded(banner: SASBannerView, adElement: SASAdElement) {
        Log.d(TAG, "Ad loaded (site id: $SITE_ID, page id: $pageId, format id: $formatId)")

        // Resize the banner to the height it reports for its current width
        val bannerView = viewHolder.binding.secondaryBanner
        val height = bannerView.getOptimalHeightForWidth(bannerView.width)
        // Visibility and size are changed inside a Runnable passed to executeOnUIThread, so the
        // view changes run on the UI thread whatever thread delivers the callback.
        val layoutTask =
            Runnable {
                bannerView.visibility = View.VISIBLE
                val layoutParams = bannerView.layoutParams
                layoutParams.height = height
                // Setting layoutParams back, rather than only editing height, makes the view
                // request a new layout.
                bannerView.layoutParams = layoutParams
            }

        SASAdView.executeOnUIThread(layoutTask, false)
    }

    override fun onBannerAdFailedToLoad(banner: SASBannerView, e: Exception) {
        Log.e(TAG, "Fail to load ad banner (site id: $SITE_ID, page id: $pageId, " + "format id: $formatId): ${e.message}")
    }

    override fun onBannerAdClicked(banner: SASBannerView) {}

    override fun onBannerAdExpanded(banner: SASBannerView) {}

    override fun onBannerAdCollapsed(banner: SASBannerView) {}

    override fun onBannerAdResized(banner: SASBannerView) {}

    override fun onBannerAdClosed(banner: SASBannerView) {}

    override fun onBannerAdVideoEvent(banner: SASBannerView, event: Int) {}
}
