package app.ads3

import app.model.SchoolLevel

/**
 * Builds the Smart AdServer page key of a section's product, the page id its banners are asked
 * for. The tree names no page ids of its own, so the key is the product's own id.
 */
object AdsKeyBuilder {

    fun build(product: SchoolLevel): String? = product.id
}
