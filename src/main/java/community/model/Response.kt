package community.model

/**
 * Represents a response to a community post.
 *
 * @property id The unique identifier of the response.
 * @property content The content of the response.
 * @property author The author of the response.
 * @property publicationDateTimestamp The publication date timestamp.
 * @property clapCount The number of claps for this response.
 */
data class Response(
    val id: String,
    val content: String,
    val author: CommunityAuthor,
    val publicationDateTimestamp: Long?,
    var clapCount: Int,
)
