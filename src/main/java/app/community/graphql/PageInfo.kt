package app.community.graphql

/** The page of a paged download that the bookmark fetches ask for. */
data class PageInfo(val page: Int)
