/*
 * One page of PostShort items, with a nullable cursor for the next page.
 */
package community.model

data class PostListPage(
    val postList: List<PostShort>,
    val nextPageCursor: String?
)
