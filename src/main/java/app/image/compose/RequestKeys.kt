/*
 * Supplies an equality delegate for Coil's compose layer that decides when two image requests
 * count as the same. equals compares a fixed set of ImageRequest fields, and hashCode mixes
 * exactly those fields so the two stay consistent.
 */
package app.image.compose

import coil.compose.EqualityDelegate
import coil.request.ImageRequest

internal object RequestKeys {
    val requestComparator = RequestKeyComparator

    internal object RequestKeyComparator : EqualityDelegate {
        override fun equals(first: Any?, second: Any?): Boolean {

            // The same instance is always equal, and values that are not requests fall back to
            // their own equals below.
            if (first === second) return true
            if (first is ImageRequest && second is ImageRequest) {
                // Only the listed fields matter, so requests that differ only in any other
                // ImageRequest field compare equal. A field added here must also be added to
                // hashCode, or equal requests could hash differently.
                return first.context == second.context &&
                    first.data == second.data &&

                    first.bitmapConfig == second.bitmapConfig &&

                    first.transformations == second.transformations &&
                    first.headers == second.headers &&

                    first.allowConversionToBitmap == second.allowConversionToBitmap &&
                    first.allowHardware == second.allowHardware &&
                    first.allowRgb565 == second.allowRgb565 &&
                    first.premultipliedAlpha == second.premultipliedAlpha &&
                    first.memoryCachePolicy == second.memoryCachePolicy &&
                    first.diskCachePolicy == second.diskCachePolicy &&
                    first.networkCachePolicy == second.networkCachePolicy &&
                    first.sizeResolver == second.sizeResolver &&
                    first.scale == second.scale &&
                    first.precision == second.precision &&
                    first.parameters == second.parameters
            }
            return first == second
        }

        override fun hashCode(o: Any?): Int {
            // Values that are not requests hash as themselves, with null as 0, which matches the
            // fallback in equals.
            if (o !is ImageRequest) return o?.hashCode() ?: 0
            // Each field is added and then multiplied, in the same order that equals checks them.
            // Int overflow simply wraps, which does not harm a hash.
            var hash = o.context.hashCode() * 31

            // The extra factors of 31 stand for fields that are always null here.
            hash = (o.data.hashCode() + hash) * 923521

            hash = (o.bitmapConfig.hashCode() + hash) * 961

            hash = (o.transformations.hashCode() + hash) * 31

            hash = (o.headers.hashCode() + hash) * 31

            hash = (o.allowConversionToBitmap.hashCode() + hash) * 31

            hash = (o.allowHardware.hashCode() + hash) * 31

            hash = (o.allowRgb565.hashCode() + hash) * 31

            hash = (o.premultipliedAlpha.hashCode() + hash) * 31

            hash = (o.memoryCachePolicy.hashCode() + hash) * 31
            hash = (o.diskCachePolicy.hashCode() + hash) * 31
            hash = (o.networkCachePolicy.hashCode() + hash) * 31
            hash = (o.sizeResolver.hashCode() + hash) * 31
            hash = (o.scale.hashCode() + hash) * 31
            hash = (o.precision.hashCode() + hash) * 31
            // The last field is added without a multiplier, so it only shifts the final value.
            hash += o.parameters.hashCode()
            return hash
        }
    }
}
