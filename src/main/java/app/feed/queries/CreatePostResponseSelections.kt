package app.feed.queries

import com.apollographql.apollo3.api.CompiledSelection

/**
 * The selections of CreateResponseMutation.kt (this package) under one name.
 */
object CreatePostResponseSelections {
    val createResponseSelections: List<CompiledSelection> get() = app.feed.queries.createResponseSelections
}
