package app.feed.listeners

/**
 * What the feed's rows ask of their adapter: open a post, erase all filters, create a question.
 */
interface FeedRowActions {

    /** Opens a post; the row listeners call it with the post's id and title. */
    fun interface PostClickListener {
        fun onPostClick(postId: String, title: String)
    }

    val postClickListener: PostClickListener

    fun eraseAllFiltersClickListener()

    fun createQuestionClickListener()
}
