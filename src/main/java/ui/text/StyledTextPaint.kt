/*
 * Extends an anti-aliased TextPaint with cached text styling for shadow, draw style, text
 * decoration and brush. Each setter ignores null and does nothing when the value equals the cached
 * field, so repeated calls with the same style leave the paint alone. Draw style and brush changes
 * go through an AndroidPaint wrapper built around this same instance.
 */
package ui.text

import android.graphics.Paint
import android.text.TextPaint
import drawing.DrawStyle
import drawscope.Fill
import drawscope.Stroke
import geometry.Size
import graphics.AndroidPaint
import graphics.Brush
import graphics.Color
import graphics.PaintingStyle
import graphics.ShaderBrush
import graphics.Shadow
import graphics.SolidColor
import graphics.toArgb
import textstyle.TextDecoration

class StyledTextPaint(density: Float) : TextPaint(Paint.ANTI_ALIAS_FLAG) {

  init {
    // Sets the TextPaint screen density field once, at construction.
    this.density = density
  }

  @JvmField
  var drawStyle: DrawStyle? = null
  @JvmField
  val paint = AndroidPaint(this)
  @JvmField
  var textDecoration: TextDecoration = TextDecoration.None
  @JvmField
  var shadow: Shadow = Shadow.None

 fun setShadow(shadow: Shadow?) {
   if (shadow == null) return
   // The new shadow is stored before the layer is updated, so a later call with an equal shadow is
   // skipped.
   if (this.shadow != shadow) {
     this.shadow = shadow
     if (shadow == Shadow.None) {
       clearShadowLayer()
     } else {
       // A zero blur is sent as Float.MIN_VALUE because Android removes the shadow layer when the
       // radius is 0.
       setShadowLayer(
         if (this.shadow.blurRadius == 0f) Float.MIN_VALUE else this.shadow.blurRadius,
         this.shadow.offset.x,
         this.shadow.offset.y,
         this.shadow.color.toArgb()
       )
     }
   }
 }

  fun setDrawStyle(drawStyle: DrawStyle?) {
    if (drawStyle == null) return
    if (this.drawStyle != drawStyle) {
      this.drawStyle = drawStyle
      // Fill and Stroke are the only handled styles. Any other DrawStyle is cached but leaves the
      // paint unchanged.
      when {
        drawStyle == Fill -> {
          paint.style = PaintingStyle.Fill
        }
        drawStyle is Stroke -> {
          paint.style = PaintingStyle.Stroke
          paint.strokeWidth = drawStyle.width
          paint.strokeMiterLimit = drawStyle.miter
          paint.strokeJoin = drawStyle.join
          paint.strokeCap = drawStyle.cap
          paint.pathEffect = drawStyle.pathEffect
        }
      }
    }
  }

  fun setTextDecoration(textDecoration: TextDecoration?) {
    if (textDecoration == null) return
    if (this.textDecoration != textDecoration) {
      this.textDecoration = textDecoration
      // Both flags are recomputed together, so switching from Underline to None clears each of
      // them.
      isUnderlineText = this.textDecoration.contains(TextDecoration.Underline)
      isStrikeThruText = this.textDecoration.contains(TextDecoration.LineThrough)
    }
  }

  fun applyBrush(brush: Brush?, size: Size, alpha: Float) {
    when (brush) {
      is SolidColor -> {
        if (brush.value == Color.Unspecified) return
        // An Unspecified solid color returns before this line. A NaN alpha keeps the paint's
        // current alpha, and other values are clamped to 0..1, so 1.4 becomes 1.
        brush.applyTo(size, paint, if (alpha.isNaN()) paint.alpha else alpha.coerceIn(0F, 1F))
      }
      is ShaderBrush -> {
        // A shader brush needs a known size, so an Unspecified size returns without touching the
        // paint.
        if (size == Size.Unspecified) return
        brush.applyTo(size, paint, if (alpha.isNaN()) paint.alpha else alpha.coerceIn(0F, 1F))
      }
      // A null brush removes any shader and does not change the paint color.
      null -> paint.shader = null
    }
  }
}
