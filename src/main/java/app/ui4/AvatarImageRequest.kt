/*
 * Picasso transformation that cuts the centred square out of a bitmap and paints it through a
 * clamped shader as a circle on a new bitmap of the same size, recycling the bitmaps it no longer
 * needs.
 */
package app.ui4

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Shader
import com.squareup.picasso.Transformation

/**
 * Crops an avatar to a circle: the largest centred square of the picture, drawn round.
 */
class AvatarImageRequest : Transformation {
    override fun transform(source: Bitmap): Bitmap {
        // For a 400x300 picture, size is 300, x is 50 and y is 0.
        val size = minOf(source.width, source.height)
        val x = (source.width - size) / 2
        val y = (source.height - size) / 2
        val square = Bitmap.createBitmap(source, x, y, size, size)
        // createBitmap can return the source itself when the crop covers the whole picture, so the
        // source is recycled only when the crop is a separate bitmap.
        if (square != source) source.recycle()
        val result = Bitmap.createBitmap(size, size, square.config ?: Bitmap.Config.ARGB_8888)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            shader = BitmapShader(square, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        }
        val radius = size / 2f
        Canvas(result).drawCircle(radius, radius, radius, paint)
        square.recycle()
        return result
    }

    /**
     * Picasso adds this key to its cache key, so the circle crop is cached apart from the plain
     * image.
     */
    override fun key(): String = "circle"
}
