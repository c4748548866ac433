/*
 * Converts an AnnotatedString into an Android SpannableString with the same text. Each span style
 * range becomes platform spans for color, font size, weight and style, decorations, horizontal
 * scale, locale and background. Text-to-speech and URL annotations that overlap the text are then
 * added as TtsSpan and URLSpan. URL spans come from the caller's cache keyed by annotation, so
 * equal annotations reuse one URLSpan object across calls.
 */
package ui.text

import android.text.SpannableString
import android.text.Spanned
import android.text.style.BackgroundColorSpan
import android.text.style.ScaleXSpan
import android.text.style.StrikethroughSpan
import android.text.style.StyleSpan
import android.text.style.TtsSpan
import android.text.style.URLSpan
import android.text.style.UnderlineSpan
import font.FontStyle
import font.FontWeight
import font.getAndroidTypefaceStyle
import graphics.Color
import graphics.toArgb
import spans.LocaleSpans
import spans.setColor
import spans.setFontSize
import text.AnnotatedString
import text.TtsAnnotation
import text.UrlAnnotation
import text.VerbatimTtsAnnotation
import text.intersect
import textstyle.ColorStyle
import textstyle.TextDecoration
import textstyle.TextForegroundStyle
import unit.Density

object SpannableBuilder {
  @JvmStatic
  fun build2(text: AnnotatedString, density: Density, urlSpanCache: UrlSpanCache): SpannableString = SpannableString(text.text).apply {
    text.spanStylesOrNull?.forEach { (style, start, end) ->
      val color = style.textForegroundStyle.color
      var foregroundStyle = style.textForegroundStyle
      if (color != foregroundStyle.color) {
        foregroundStyle = if (color != Color.Unspecified) {
          ColorStyle(color)
        } else {
          TextForegroundStyle.Unspecified
        }
      }
      setColor(foregroundStyle.color, start, end)
      setFontSize(style.fontSize, density, start, end)
      // A StyleSpan is added only when a weight or a style is set, and the missing one defaults to
      // Normal. For example, italic alone gives Normal weight with italic.
      if (style.fontWeight != null || style.fontStyle != null) {
        val fontWeight = style.fontWeight ?: FontWeight.Normal
        val typefaceStyle = getAndroidTypefaceStyle(fontWeight, style.fontStyle ?: FontStyle.Normal)
        setSpan(StyleSpan(typefaceStyle), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
      }
      // Underline and line-through are checked separately, so a combined decoration adds both
      // spans over the same range.
      style.textDecoration?.let { decoration ->
        if (decoration.contains(TextDecoration.Underline)) setSpan(UnderlineSpan(), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        if (decoration.contains(TextDecoration.LineThrough)) setSpan(StrikethroughSpan(), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
      }
      style.textGeometricTransform?.let { setSpan(ScaleXSpan(it.scaleX), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) }
      style.localeList?.let { setSpan(LocaleSpans.localeSpan(it), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) }
      // An Unspecified background adds no span. Any other background is converted to an ARGB int.
      if (style.background != Color.Unspecified) setSpan(BackgroundColorSpan(style.background.toArgb()), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    val textLength = text.text.length
    val annotations = text.annotations

    // Only annotations whose range intersects 0..textLength are kept. A null annotation list
    // becomes an empty list, so nothing is added.
    val ttsRanges = annotations?.filter { it.item is TtsAnnotation && intersect(0, textLength, it.start, it.end) } ?: emptyList()
    ttsRanges.forEach { range ->
      // The verbatim span is built with the annotation's text
      val ttsSpan = when (val ttsAnnotation = range.item as TtsAnnotation) {
        is VerbatimTtsAnnotation -> TtsSpan.VerbatimBuilder(ttsAnnotation.verbatim).build()
      }
      // The span covers the annotation's own start and end as given.
      setSpan(ttsSpan, range.start, range.end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    val urlRanges = annotations?.filter { it.item is UrlAnnotation && intersect(0, textLength, it.start, it.end) } ?: emptyList()
    urlRanges.forEach { range ->
      val urlAnnotation = range.item as UrlAnnotation
      // getOrPut builds a URLSpan only the first time an annotation is seen and stores it in the
      // cache for later calls.
      val urlSpan = urlSpanCache.spans.getOrPut(urlAnnotation) { URLSpan(urlAnnotation.url) }
      setSpan(urlSpan, range.start, range.end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
  }
}
