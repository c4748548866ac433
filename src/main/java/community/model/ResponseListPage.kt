/*
 * One page of Response items, with a nullable cursor for the next page.
 */
package community.model

data class ResponseListPage(
    val responseList: List<Response>,
    val nextPageCursor: String?
)
