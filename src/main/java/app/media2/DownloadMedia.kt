package app.media2

/**
 * Width and height may be null; no range check is applied here.
 */
data class DownloadMedia (
    val id: String,
    val url: String,
    val widthInPx: Int?,
    val heightInPx: Int?,
)
{
    /** The id of the media, under the name the download code reads. */
    val mediaId: String get() = id
}
