/*
 * Context and Application helpers for finding the hosting activity, copying content URIs into
 * cache files, sizing quiz images and formatting relative times. Copy failures are logged and
 * rethrown as plain exceptions carrying localized messages, so callers can show the message
 * directly.
 */
package app.ui4

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.ContextWrapper
import android.net.Uri
import android.text.format.DateUtils
import android.webkit.MimeTypeMap
import app.repository.QuizMediaConfig
import app.util2.logThrowable
import com.garrino.education.community.R
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

/**
 * Walks the wrapper chain recursively through each baseContext until an Activity is found, and
 * throws once it reaches a context that is neither an Activity nor a wrapper.
 */
fun Context.findActivity(): Activity =
    when (this) {
        is Activity -> this
        is ContextWrapper -> baseContext.findActivity()
        else -> throw IllegalStateException("no activity")
    }

/** throw exception with localized message */
@Throws
fun Application.copyUriToFile(uri: Uri): File {
    val file: File
    try {
        // The extension is derived from the resolver's MIME type, and is null when the type or its
        // mapping is unknown.
        val mimeType = MimeTypeMap.getSingleton().getExtensionFromMimeType(contentResolver.getType(uri))
        val extension = if (mimeType != null) ".$mimeType" else null
        // A null suffix makes createTempFile use ".tmp", and the millisecond timestamp satisfies
        // its three-character prefix minimum.
        file = File.createTempFile(System.currentTimeMillis().toString(), extension, cacheDir)
    } catch (e: IOException) {
        logThrowable("ContextExt", e, false)
        throw Exception(getString(R.string.error__could_not_load_resource))
    }

    try {
        contentResolver.openInputStream(uri).use { input ->
            input ?: throw Exception(getString(R.string.error__could_not_open_resource))
            FileOutputStream(file).use { output ->
                input.copyTo(output, DEFAULT_BUFFER_SIZE) // overwrite if exist
            }
        }
    } catch (e: Exception) {
        logThrowable("ContextExt", e, false)
        throw Exception(getString(R.string.error__could_not_open_resource))
    }

    return file
}

/**
 * Width limits use the full screen width for both stored and preview images, while the heights
 * come from dimension resources.
 */
fun Application.getImageSize(): QuizMediaConfig {
    val resources = this.resources
    return QuizMediaConfig(
        wMaxPx = resources.displayMetrics.widthPixels,
        hMaxPx = resources.getDimensionPixelSize(R.dimen.cropped_image_max_height),
        wPreviewPx = resources.displayMetrics.widthPixels,
        hPreviewPx = resources.getDimensionPixelSize(R.dimen.answer_image_preview_height),
    )
}

fun Context.formatRelativeTime(timestamp: Long): CharSequence {
    val time = System.currentTimeMillis() - timestamp

    // Anything under one minute old, including future timestamps whose difference is negative,
    // shows the "just now" string; for example, 30 000 ms ago gives 30 000 < 60 000.
    if (time < DateUtils.MINUTE_IN_MILLIS) {
        return getString(R.string.select_schedule_just_now)
    } else {
        // Older times are rounded to minute resolution, so a timestamp 5 minutes old reads as
        // roughly "5 minutes ago".
        return DateUtils.getRelativeTimeSpanString(
            timestamp,
            System.currentTimeMillis(),
            DateUtils.MINUTE_IN_MILLIS
        )
    }
}
