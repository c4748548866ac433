// Stand-in for the Smart AdServer Display SDK's banner view (com.smartadserver.android.library.ui),
// which the registry does not serve: an empty view that never shows an ad; the members the app
// calls.
package com.smartadserver.android.library.ui

import android.content.Context
import android.util.AttributeSet
import com.smartadserver.android.library.model.SASAdElement

open class SASBannerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    SASAdView(context, attrs) {

    /** Hears of the banner's ad; with no ad to load, nothing calls it. */
    interface BannerListener {
        fun onBannerAdLoaded(banner: SASBannerView, adElement: SASAdElement)
        fun onBannerAdFailedToLoad(banner: SASBannerView, e: Exception)
        fun onBannerAdClicked(banner: SASBannerView)
        fun onBannerAdExpanded(banner: SASBannerView)
        fun onBannerAdCollapsed(banner: SASBannerView)
        fun onBannerAdResized(banner: SASBannerView)
        fun onBannerAdClosed(banner: SASBannerView)
        fun onBannerAdVideoEvent(banner: SASBannerView, event: Int)
    }

    private var bannerListener: BannerListener? = null

    fun setBannerListener(listener: BannerListener?) {
        bannerListener = listener
    }

    fun getBannerListener(): BannerListener? = bannerListener

    /** The height an ad would take at [width]; with no ad, none. */
    fun getOptimalHeightForWidth(width: Int): Int = 0
}
