/*
 * Page transformer for ViewPager2 that shrinks off-centre pages down to at least 85% scale, shifts
 * them toward the centre and fades them to half opacity; pages more than one position away are
 * hidden.
 */
package app.intro

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.max

class CardPageTransformer: ViewPager2.PageTransformer {
  override fun transformPage(view: View, position: Float) {
    val pageWidth = view.width
    val pageHeight = view.height

    if (position < - 1) {
      view.alpha = 0.0f
    } else if (position <= 1) {
      val scaleFactor = max(0.85f, 1 - kotlin.math.abs(position))

      val vertMargin = pageHeight * (1 - scaleFactor) / 2
      val horizMargin = pageWidth * (1 - scaleFactor) / 2
      if (position < 0) {
        view.translationX = horizMargin - vertMargin / 2
      } else {
        view.translationX = -horizMargin + vertMargin / 2
      }

      view.scaleX = scaleFactor
      view.scaleY = scaleFactor

      // Maps scale 0.85..1 onto alpha 0.5..1, so position 0.1 gives scale 0.9 and alpha 0.5 +
      // 0.05/0.15*0.5 ≈ 0.67.
      view.alpha = (0.5f + (((scaleFactor - 0.85f) / (1 - 0.85f))) * (1f - 0.5f))
    } else {
      view.alpha = 0f
    }
  }
}
