// Stand-in for the Smart AdServer Display SDK's SASConfiguration: the registry does not serve the
// SDK. It keeps the site id that the app configures at start; no ad is ever requested.
package com.smartadserver.android.library.util

import android.content.Context

class SASConfiguration private constructor() {

    private var siteId = 0

    fun configure(context: Context, siteId: Int) {
        this.siteId = siteId
    }

    companion object {
        private val instance = SASConfiguration()

        @JvmStatic
        fun getSharedInstance(): SASConfiguration = instance
    }
}
