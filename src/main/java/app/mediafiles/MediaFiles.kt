package app.mediafiles

import android.content.Context
import java.io.File

/**
 * Where downloaded media live: one folder per content, `files/media/<contentId>/`, one file per
 * media and size.
 */
object MediaFiles {

    /** The folder of a content's media; made when [create] is true. */
    @JvmStatic
    fun getDownloadFile(context: Context, contentId: String, create: Boolean): File {
        val dir = File(context.filesDir.path + "/media/", contentId)
        if (create) {
            dir.mkdirs()
        }
        return dir
    }

    @JvmStatic
    fun targetFile(context: Context, contentId: String, create: Boolean): File =
        getDownloadFile(context, contentId, create)

    /** The file name of one media at one size (no size: the original). */
    @JvmStatic
    fun fileName(contentId: String, mediaId: String, widthInPx: Int?, heightInPx: Int?): String =
        if (widthInPx != null && heightInPx != null) "${mediaId}_${widthInPx}x$heightInPx" else mediaId

    /** Asks the asset server for the image at a size; empty when no size is given. */
    @JvmStatic
    fun sizeSuffix(widthInPx: Int?, heightInPx: Int?): String =
        if (widthInPx != null && heightInPx != null) "?w=$widthInPx&h=$heightInPx" else ""
}
