package community.model

/**
 * A lightweight representation of a community post for display in lists.
 *
 * @property id The unique identifier of the post.
 * @property type The type of the post.
 * @property title The title of the post.
 * @property textPreview A short text preview.
 * @property hasMoreText Whether more text content is available.
 * @property imagePreviewUrl The URL of an optional image preview.
 * @property tagList The [Tag]s associated with the post.
 * @property authorPseudo The display name of the author.
 * @property authorAvatarUrl The URL of the author's avatar.
 * @property publicationDateTimestamp The publication date timestamp.
 * @property responseCount The number of responses to the post.
 * @property clapCount The number of claps for the post.
 */
data class PostShort(
    val id: String,
    val type: PostType,
    val title: String,
    val textPreview: String,
    val hasMoreText: Boolean,
    val imagePreviewUrl: String?,
    val tagList: List<String>,
    val authorPseudo: String,
    val authorAvatarUrl: String?,
    val publicationDateTimestamp: Long?,
    var responseCount: Int,
    var clapCount: Int,
)
