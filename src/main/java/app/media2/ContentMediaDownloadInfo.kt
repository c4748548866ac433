package app.media2

/**
 * Equality also compares mediaList contents, and the list stays mutable after construction.
 */
data class ContentMediaDownloadInfo(
    val id: String,
    val mediaList: ArrayList<DownloadMedia>
)
{
    /** The id of the content, under the name the download code reads. */
    @JvmField
    val contentId: String = id
}

/** From any list of media. */
fun ContentMediaDownloadInfo(id: String, mediaList: List<DownloadMedia>): ContentMediaDownloadInfo =
    ContentMediaDownloadInfo(id, ArrayList(mediaList))
