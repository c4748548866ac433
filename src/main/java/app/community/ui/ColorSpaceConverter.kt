/*
 * Maps a value through a two-piece curve and ignores Unit callback results.
 */
package app.community.ui

import callback.Consumer
import color.ColorEncoder

class ColorSpaceConverter() : Consumer<Unit>, ColorEncoder {

    override fun onResult(o: Unit) {
        // The result carries no data, so there is nothing to handle.
    }

    override fun encodeSrgb(d: Double): Double {
        val m: Double
        val mReturn: Double
        if (d < 0) {
            m = -d
        } else {
            m = d
        }
        // With the sign set aside, 0.001 goes linear to about 0.0129 and 1.0 gives (1 − 0.0521) /
        // 0.9479 = 1.0; copySign then turns −0.001 into about −0.0129.
        if (m >= 0.0031308049535603718) {
            mReturn = (Math.pow(m, 0.4166666666666667) - 0.05213270142180095) / 0.9478672985781991
        } else {
            mReturn = m / 0.07739938080495357
        }
        return Math.copySign(mReturn, d)
    }
}
