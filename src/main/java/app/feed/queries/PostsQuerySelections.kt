package app.feed.queries

import com.apollographql.apollo3.api.CompiledSelection

/**
 * The selections of PostsQuery.kt under one name, as the operations read them.
 */
object PostsQuery {
    val postsSelections: List<CompiledSelection> get() = app.feed.queries.postsSelections

    val rootSelections: List<CompiledSelection> get() = app.feed.queries.rootSelections
}
