package communitydomain

import community.model.FilterType
import community.model.MidaVoListPage
import community.model.Post
import community.model.PostListPage
import community.model.ResponseListPage
import community.model.Tag

/**
 * The community data the screens read and change: feed, filters, posts, responses and claps.
 * Every call suspends, goes to the server, and throws when the server call fails.
 *
 * The names are those the view models and the implementation use; each comment says what the
 * call does.
 */
interface CommunityRepository {

    /** Publishes a post with its tags and the files at [attachments] (paths) as images. */
    suspend fun createPost(
        title: String,
        body: String,
        tags: ArrayList<Tag>,
        attachments: ArrayList<String>,
    )

    /** The tags of the given categories that a new post can carry. */
    suspend fun getPostTagList(types: ArrayList<FilterType>): List<Tag>

    /** Every filter of the feed, as tags. */
    suspend fun loadFeed(): List<Tag>

    /** One page of the current user's posts; a null cursor asks for the first page. */
    suspend fun fetchComments(pageCursor: String?): PostListPage

    /** Answers the post [postId] with [postBody] and the files at [attachmentsPaths] as images. */
    suspend fun replyToComment(
        postId: String,
        postBody: String,
        attachmentsPaths: ArrayList<String>,
    )

    /** The post [postId], in full. */
    suspend fun fetchCommunityDetail(postId: String): Post

    /** Deletes the post [postId]. */
    suspend fun fetchMembers(postId: String)

    /**
     * Sends the claps given to responses (response id to number of claps) and returns each
     * response's clap count after them.
     */
    suspend fun updateProfile(claps: HashMap<String, Int>): Map<String, Int?>

    /** Sends [clapCount] claps to the post [postId] and returns its clap count after them. */
    suspend fun loadPosts(postId: String, clapCount: Int): Int?

    /** One page of the feed, filtered by [items]; a null cursor asks for the first page. */
    suspend fun uploadAttachments(items: ArrayList<Tag>, pageCursor: String?): PostListPage

    /** One page of the responses to the post [postId]; a null cursor asks for the first page. */
    suspend fun deleteComment(postId: String, pageCursor: String?): ResponseListPage

    /** Deletes the response [responseId]. */
    suspend fun markRead(responseId: String)

    /** One page of the current user's responses (MidaVo); a null cursor asks for the first page. */
    suspend fun searchCommunity(searchTerms: String?): MidaVoListPage
}
