/*
 * Serializable snapshot of the editor: its markdown text, the path of a photo being captured (if
 * any) and the picked image URIs.
 */
package app.community.editor

import android.net.Uri
import java.io.Serializable

data class MarkdownEditorData(
    val markdown: String,
    val fileBeingCapturedPath: String?,
    val uriList: ArrayList<Uri>,
) : Serializable {

    // Compared, hashed and printed in the order markdown, uriList, fileBeingCapturedPath
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MarkdownEditorData) return false
        // All three fields must match. uriList is compared element by element, in order.
        return markdown == other.markdown &&
            uriList == other.uriList &&
            fileBeingCapturedPath == other.fileBeingCapturedPath
    }

    override fun hashCode(): Int {
        var result = markdown.hashCode()
        result = result * 31 + uriList.hashCode()
        // Each step multiplies by 31 before adding the next field. For example, hashes 1 and 2
        // with a null path give (1*31+2)*31+0 = 1023.
        result = result * 31 + (fileBeingCapturedPath?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "MarkdownEditorData(markdown=$markdown, uriList=$uriList, fileBeingCapturedPath=$fileBeingCapturedPath)"
}
