// Stand-in for the Smart AdServer Display SDK's banner view (com.smartadserver.android.library.ui),
// which the registry does not serve: an empty view that never shows an ad; the members the app
// calls.
package com.smartadserver.android.library.ui

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

open class SASBannerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    /** Hears of the banner's ad; with no ad to load, nothing calls it. */
    interface BannerListener

    var bannerListener: BannerListener? = null
}
