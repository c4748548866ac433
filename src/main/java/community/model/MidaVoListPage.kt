/*
 * One page of ResponseWithPostInfo items, with a nullable cursor for the next page.
 */
package community.model

data class MidaVoListPage(
    val responseList: List<ResponseWithPostInfo>,
    val nextPageCursor: String?
)
