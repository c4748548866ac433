/*
 * Plays one of two roles, depending on what target holds. As an Rx consumer, it hands each polled
 * list of download rows to a DownloadProgressDispatcher target. As an input-method commit handler,
 * it turns committed content into a ContentInfoCompat and offers it to a View target. Each path
 * casts target, so the target must match the role in use.
 */
package app.media

import actions.ActionRunner
import android.content.ClipData
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.util.Log
import android.view.View
import androidx.core.view.ContentInfoCompat
import androidx.core.view.ViewCompat
import androidx.core.view.inputmethod.InputContentInfoCompat
import io.reactivex.rxjava3.functions.Consumer
import com.garrino.mediadownload.internal.db.DownloadInfo
import events.Event

class ContentCommitListener(val target: Any?) : Consumer<Any>, ActionRunner.Action<Event> {

    constructor(holder: Event.Holder, list: List<*>) : this(list)

    override fun accept(value: Any) {
        @Suppress("UNCHECKED_CAST")
        (target as DownloadProgressDispatcher).invoke(value as List<DownloadInfo>)
    }

    fun onCommitContent(
        inputContentInfo: InputContentInfoCompat,
        flags: Int,
        opts: Bundle?
    ): Boolean {
        var extras = opts
        // On API 25 and later, when the lowest flag bit is set, read permission for the content
        // URI is requested first, and a failed request rejects the commit.
        if (Build.VERSION.SDK_INT >= 25 && (flags and (1 shl 0)) != 0) {
            try {
                inputContentInfo.requestPermission()
            } catch (e: Exception) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e)
                return false
            }

            // The caller's bundle is copied rather than changed in place, and the copy then
            // carries the platform content info object.
            val contentInfo = inputContentInfo.unwrap() as Parcelable?
            extras = if (extras == null) Bundle() else Bundle(extras)
            extras.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", contentInfo)
        }

        val description = inputContentInfo.description
        val contentUri = inputContentInfo.contentUri
        val clip = ClipData(description, ClipData.Item(contentUri))

        // Source 2 marks content coming from an input method.
        val builder = ContentInfoCompat.Builder(clip, 2)

        builder.setLinkUri(inputContentInfo.linkUri)
        builder.setExtras(extras)

        // performReceiveContent returns whatever content was not consumed, so null means the view
        // took all of it and the commit counts as successful.
        return ViewCompat.performReceiveContent(target as View, builder.build()) == null
    }

    override fun invoke(event: Event) {
        // Nothing to do for this event.
    }
}
