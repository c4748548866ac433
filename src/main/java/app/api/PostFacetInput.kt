package app.api

/**
 * A post's facet as CreatePostInput sends it: the schema's FacetUnionInput, written by
 * FeedbackInputAdapter.
 */
typealias PostFacetInput = FeedbackInput
