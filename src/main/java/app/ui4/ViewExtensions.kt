/*
 * Keyboard, image and HTML helpers for views. Each image loader builds a Picasso request, either
 * from a URL or from a locally stored media file. It hands the request to loadWithOptions,
 * directly or through loadWithDefaults. loadWithOptions tags the request with a fallback URL,
 * applies any transformation, sets an error drawable and starts an asynchronous load that reports
 * through success and error callbacks. A null or blank URL clears the image instead of loading.
 */
package app.ui4

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.text.Html
import android.view.Gravity
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import app.media.MediaManager
import com.garrino.education.community.R
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso
import com.squareup.picasso.RequestCreator
import com.squareup.picasso.Transformation
import quiz.Media
import util.KeyUtils

fun View.hideKeyboard() {
    val imm: InputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.hideSoftInputFromWindow(windowToken, 0)
}

/**
 * Focus is requested first so the input method has a view to attach to.
 */
fun View.showKeyboard() {
    requestFocus()
    val imm: InputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
}

fun ImageView.loadImage(url: String?, transformation: AvatarImageRequest? = null, errorRes: Int = R.drawable.illu_avatar_default) {
    // Resource 0 clears the drawable, and no request is started.
    if(url == null || url.isBlank()) {
        setImageResource(0)
        return
    }
    val rc:RequestCreator= Picasso.get().load(url)
    // No fallback URL is passed here. If errorRes is 0, loadWithOptions throws.
    loadWithOptions(rc, this, null, transformation, onLoadingSuccess = {
    }, onLoadingError = {}, errorRes)
}

fun ImageView.loadImageCentered(url: String?, fallbackUrl: String?) {
    if(url == null || url.isBlank()) {
        setImageResource(0)
        return
    }
    val rc:RequestCreator= Picasso.get().load(url)
    // fit() waits for the view's measured size. centerCrop(Gravity.TOP) keeps the top part of
    // images taller than the view.
    rc.fit()
    rc.centerCrop(Gravity.TOP)
    loadWithDefaults(rc, this, fallbackUrl, onLoadingSuccess = {
    }, onLoadingError = {})
}

fun ImageView.loadMedia(media: Media, downloadId: String?, width: Int? = null, height: Int? = null,
                        fallbackUrl: String? = null, onLoadingSuccess: () -> Unit = {}, onLoadingError: () -> Unit = {}) {
    // A local file is looked up only when downloadId is present. Without one, or when getFile
    // returns null, media.url is loaded from the network.
    val file = downloadId?.let {
        val manager = MediaManager(context)
        manager.getFile(it, media.id, width, height)
    }
    val rc: RequestCreator = if (file != null) {
        // Without a width the view's current width is used, which is 0 before layout. A value of 0
        // turns off the scaling below.
        val fixedWidth = width ?: this.getWidth()
        val picassoInstance = Picasso.get()
        // This setting applies to the shared Picasso singleton, so logging stays on for all later
        // requests.
        picassoInstance.isLoggingEnabled = true
        picassoInstance.load(Uri.fromFile(file)).apply {
            // Scales the bitmap down to the target width, keeping its aspect ratio
            transform(object: Transformation {
                override fun transform(source: Bitmap): Bitmap {
                    val aspectRatio:Double = source.height.toDouble() / source.width
                    // For example, a 2000x1000 source with fixedWidth 500 has aspectRatio 0.5 and
                    // becomes 500x250. Sources no wider than the target are returned unchanged.
                    return if (source.width > fixedWidth && fixedWidth > 0 && aspectRatio > 0 ) {
                        val result = Bitmap.createScaledBitmap(source, fixedWidth, (fixedWidth * aspectRatio).toInt(), false)
                        // Picasso's Transformation contract requires recycling the source when a
                        // new bitmap is returned.
                        source.recycle()
                        result
                    } else source
                }

                // The width is part of the cache key, so results scaled to different widths stay
                // separate.
                override fun key(): String = KeyUtils.buildKey(fixedWidth, "resizeWidth")
            })
        }
    } else Picasso.get().load(media.url)
    loadWithDefaults(rc, this, fallbackUrl, onLoadingSuccess, onLoadingError)
}

private fun loadWithOptions(requestCreator: RequestCreator, view: ImageView, fallbackUrl: String?,
                            transformation: Transformation? = null, onLoadingSuccess: () -> Unit,
                            onLoadingError: () -> Unit, @DrawableRes errorImageRes: Int) {
    // A non-blank fallback URL is only attached as the request's tag.
    if (fallbackUrl != null && !fallbackUrl.isBlank()) {
        requestCreator.tag(fallbackUrl)
    }
    transformation?.let { requestCreator.transform(it) }
    // An error resource of 0 throws IllegalArgumentException before any load starts.
    if (errorImageRes != 0) {
        requestCreator.error(errorImageRes)
    } else {
        throw IllegalArgumentException("Error image resource invalid.")
    }
    // Picasso's success and error callbacks are mapped to the given lambdas. The exception passed
    // to onError is dropped.
    requestCreator.into(view, object : Callback {
        override fun onSuccess() {
            onLoadingSuccess()
        }

        override fun onError(e: Exception?) {
            onLoadingError()
        }
    })
}

private fun loadWithDefaults(requestCreator: RequestCreator, view: ImageView, fallbackUrl: String?,
                             onLoadingSuccess: () -> Unit, onLoadingError: () -> Unit) {
    // The default avatar illustration is the error image, and no transformation is applied.
    loadWithOptions(requestCreator, view, fallbackUrl, onLoadingSuccess = onLoadingSuccess,
            onLoadingError = onLoadingError, errorImageRes = R.drawable.illu_avatar_default)
}

fun TextView.setHtmlText(htmlText: String?, trimWhitespace: Boolean) {
    text = if (htmlText != null) {
        // A tab is inserted after each exact "<li>" tag to set bullets apart from their text. When
        // trimWhitespace is true, compact mode drops extra spacing between blocks, while legacy
        // mode keeps it. The result is trimmed, and null htmlText clears the text.
        Html.fromHtml(htmlText.replace("<li>", "<li>\t"),
                if (trimWhitespace) Html.FROM_HTML_MODE_COMPACT
                else Html.FROM_HTML_MODE_LEGACY).trim()
    } else null
}
