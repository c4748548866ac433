/*
 * Shows a Smart AdServer banner in a RecyclerView row. bind loads an ad into secondaryBanner only
 * when the page or format has changed since the last bind. It also attaches a BannerListener that
 * resizes the banner once the ad loads.
 */
package app.ads3

import androidx.recyclerview.widget.RecyclerView
import com.garrino.education.community.R
import app.binding.SasBannerBinding
import com.smartadserver.android.library.model.SASAdPlacement

internal class AdViewHolder(val binding: SasBannerBinding) : RecyclerView.ViewHolder(binding.bannerView) {
    companion object {
        const val VIEW_TYPE = 0
        const val TAG = "d"

        /** Smart AdServer site id. */
        const val SITE_ID = 0L
    }

    private var lastFormatId: Long? = null
    private var lastPageId: String? = null

    /**
     * Example: bind("home", 5) loads an ad, a second bind("home", 5) on the same holder keeps the
     * shown ad, and bind("home", 6) loads again.
     */
    fun bind(pageId: String, formatId: Long) {
        /* Avoid reloading a new ad if the last ad was the same */
        if (lastFormatId == null || lastFormatId != formatId || lastPageId != pageId) {
            lastFormatId = formatId
            lastPageId = pageId
            binding.secondaryBanner.run {
                loadAd(SASAdPlacement(SITE_ID, pageId, formatId, null))
                contentDescription = binding.bannerView.context.getString(R.string.sas_ad_description)
                setBannerListener(BannerListener(pageId, formatId, this@AdViewHolder))
            }
        }
    }
}
