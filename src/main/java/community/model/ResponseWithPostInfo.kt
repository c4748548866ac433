package community.model

/**
 * Represents a response to a community post, augmented with parent post information.
 *
 * @property id The unique identifier of the response.
 * @property content The content of the response.
 * @property author The author of the response.
 * @property publicationDateTimestamp The publication date timestamp.
 * @property clapCount The number of claps for the response.
 * @property postId The ID of the post this response belongs to.
 * @property postTitle The title of the post this response belongs to.
 * @property postTags The [Tag]s of the post this response belongs to.
 */
data class ResponseWithPostInfo(
    val id: String,
    val content: String,
    val author: CommunityAuthor,
    val publicationDateTimestamp: Long?,
    val clapCount: Int,
    val postId: String,
    val postTitle: String,
    val postTags: List<String>
)
