package app.community.tags

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

/**
 * What the content step holds: the title [text], the editor's [markdown] (images as
 * `![]({{fileN}})`), the picked images [uriList] (N indexes it) and the path of a camera capture
 * in progress. Saved under STATE_CONTENT_DATA and sent on submission.
 */
class PostContentState(
    val text: String,
    val markdown: String,
    val uriList: ArrayList<Uri>,
    val fileBeingCapturedPath: String?,
) : Parcelable {

    /** The names the submission reads: title, body and images. */
    val title: String get() = text
    val content: String get() = markdown
    val uris: List<Uri> get() = uriList

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(text)
        dest.writeString(markdown)
        dest.writeTypedList(uriList)
        dest.writeString(fileBeingCapturedPath)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<PostContentState> {
        override fun createFromParcel(source: Parcel) = PostContentState(
            source.readString().orEmpty(),
            source.readString().orEmpty(),
            ArrayList<Uri>().apply { source.readTypedList(this, Uri.CREATOR) },
            source.readString(),
        )

        override fun newArray(size: Int) = arrayOfNulls<PostContentState>(size)
    }
}
