package community.model

/**
 * Represents a full community post with all its details.
 *
 * @property id The unique identifier of the post.
 * @property type The type of the post.
 * @property title The title of the post.
 * @property content The full content of the post.
 * @property tagList The [Tag]s associated with the post.
 * @property author The author of the post.
 * @property publicationDateTimestamp The publication date timestamp.
 * @property responseCount The number of responses to this post.
 * @property clapCount The number of claps for this post.
 */
data class Post(
    val id: String,
    val type: PostType,
    val title: String,
    val content: String,
    val tagList: ArrayList<String>,
    val author: CommunityAuthor,
    val publicationDateTimestamp: Long?,
    val responseCount: Int,
    val clapCount: Int,
)
