// Stand-in for the Smart AdServer Display SDK's SASAdPlacement (the registry does not serve the
// SDK): the site, page and format an ad is asked for.
package com.smartadserver.android.library.model

class SASAdPlacement(
    val siteId: Long,
    val pageName: String,
    val formatId: Long,
    val keywordTargeting: String?,
)
