/*
 * Shrinks and straightens an image before it is attached, and returns the URI the editor should
 * use. The delegate supplies the byte size and the rotation in degrees. Images over 5,000,000
 * bytes are decoded at a reduced sample size, rotated upright and saved as a PNG in the external
 * cache, then measured and shrunk once more if still too large. Smaller images are only rewritten
 * when they need rotating. A failed decode falls back to the previous URI.
 */
package app.community.editor

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.net.Uri
import androidx.core.content.FileProvider
import java.io.File
import java.io.FileOutputStream
import kotlin.math.ceil

class CompressImageCoroutine(
    private val editor: MarkdownEditorDelegate,
    private val uri: Uri,
    private val context: Context
) {
    suspend operator fun invoke(): Uri {
        val size = editor.getFileSize(uri)
        // An unknown (null) size is treated like a small file and takes the rotate-only branch.
        val newImageURI = if(size != null && size > 5000000L) {
            // Downsample by the ratio of the file size to the 5 MB limit
            val sampleSize = ceil(size / 5000000.0).toInt()
            var imageStream = context.contentResolver.openInputStream(uri)
            var options = BitmapFactory.Options().apply {
                inSampleSize = sampleSize
            }
            // use closes the stream; a null stream or unreadable data gives a null bitmap.
            val bitmap = imageStream.use { BitmapFactory.decodeStream(it, null, options) }

            val finalBitmap: Bitmap
            if (bitmap != null) {
                val imageRotation = editor.getImageRotation(uri, context)
                finalBitmap = if (imageRotation != 0.0f) {
                    val matrix = Matrix()
                    matrix.postRotate(imageRotation)
                    Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
                } else {
                    bitmap
                }

                // The timestamp names the cache file; getUriForFile needs this authority to match
                // a declared FileProvider.
                val destinationFile = File("${context.externalCacheDir}${File.separator}${System.currentTimeMillis()}.png")
                val uri2 = FileProvider.getUriForFile(context, "com.garrino.education.community.provider", destinationFile)
                val fos = FileOutputStream(destinationFile)

                // PNG is lossless, so the quality value is ignored and the output can be larger
                // than the source.
                fos.use {
                    finalBitmap
                        .compress(Bitmap.CompressFormat.PNG, 100, it)
                }

                // The written PNG is measured; 7,500,000 bytes would give a second sample size of
                // ceil(1.5) = 2.
                val finalSize = editor.getFileSize(uri2)
                if(finalSize != null && finalSize > 5000000L) {
                    val INPUT_IMAGE_WIDTH = finalSize / 5000000.0
                    val sampleSize = ceil(INPUT_IMAGE_WIDTH).toInt()
                    var imageStream = context.contentResolver.openInputStream(uri2)
                    var options = BitmapFactory.Options().apply {
                        inSampleSize = sampleSize
                    }
                    val bitmap = imageStream.use { BitmapFactory.decodeStream(it, null, options) }
                    if(bitmap != null) {
                        val compressedFile = File("${context.externalCacheDir}${File.separator}${System.currentTimeMillis()}.png")
                        val newUri = FileProvider.getUriForFile(context, "com.garrino.education.community.provider", compressedFile)
                        val fos = FileOutputStream(compressedFile)
                        fos.use {
                            bitmap
                                .compress(Bitmap.CompressFormat.PNG, 100, it)
                        }
                        // Only the intermediate file is removed once the smaller copy exists.
                        destinationFile.delete()
                        newUri
                    } else {
                        // If the second decode fails, the first, still-oversized PNG is kept.
                        uri2
                    }
                } else {
                    uri2
                }
            } else {
                // An oversized image that cannot be decoded is returned as the source URI.
                uri
            }
        } else {
            val imageRotation = editor.getImageRotation(uri, context)
            if (imageRotation != 0.0f) {
                val matrix = Matrix()
                matrix.postRotate(imageRotation)
                // A failed decode returns the source URI from invoke directly.
                val bitmap = context.contentResolver.openInputStream(uri).use { BitmapFactory.decodeStream(it) }
                    ?: return uri
                val finalBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)

                val destinationFile = File("${context.externalCacheDir}${File.separator}${System.currentTimeMillis()}.png")
                val uri2 = FileProvider.getUriForFile(context, "com.garrino.education.community.provider", destinationFile)
                val fos = FileOutputStream(destinationFile)
                fos.use {
                    finalBitmap
                        .compress(Bitmap.CompressFormat.PNG, 100, it)
                }
                uri2
            } else {
                // Upright small images pass through without a copy.
                uri
            }
        }

        return newImageURI
    }
}
