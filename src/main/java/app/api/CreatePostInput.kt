/*
 * Holds the title, text and facet list sent to create a post.
 */
package app.api

data class CreatePostInput(
    val title: String, val text: String, val facets: ArrayList<PostFacetInput>
)
