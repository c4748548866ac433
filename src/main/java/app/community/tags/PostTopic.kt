package app.community.tags

/**
 * The topic of a new post, chosen on the topic card of the post creation screen: school support
 * asks for level, sector and subject tags, orientation for orientation tags. Sent to the content
 * and tags steps as a Serializable argument (POST_TOPIC / TOPIC).
 */
enum class PostTopic {
    SCHOLAR_SUPPORT,
    ORIENTATION,
}

/** The same topic, under the name the post creation activity and the tags step use. */
typealias SelectionTab = PostTopic
