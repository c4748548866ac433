package app.feed.queries

import com.apollographql.apollo3.api.CompiledSelection

/**
 * The selections of DeletePostMutation.kt (this package) under one name.
 */
object DeletePostSelections {
    val deletePostSelections: List<CompiledSelection> get() = app.feed.queries.deletePostSelections
}
