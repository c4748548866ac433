package community.model

/**
 * The kind of a community post, as the feed, the post detail and the post creation screens show
 * it. Sent between screens as a Serializable extra (POST_TYPE).
 */
enum class PostType {
    QUESTION,
    RESOURCE,
}
