/*
 * Loads one page of official, published training papers for a category given by slug or title. It
 * returns the list wrapper from the reply, which may be null.
 */
package app.community.graphql

import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.cache.normalized.FetchPolicy
import com.apollographql.apollo3.cache.normalized.fetchPolicy
import app.community.graphql.GraphqlRequestException as GraphQLErrorException
import app.api.GutenbergPaginationInput
import app.api.Status
import app.api.TrainingPapersFromCategoryV2SearchInput
import app.util2.extractMessage

suspend fun RevisionGraphQLService.solbeNixListCoroutine(
    slugOrTitle: String,
    page: Int,
    fetchPolicy: FetchPolicy
): SolbeNixListQuery.TrainingPapersFromCategoryV2? {

    val apolloClient = with(this) { buildClient() }
    // Both filters are fixed, so every page requested through this function holds only official,
    // published papers.
    val filters = TrainingPapersFromCategoryV2SearchInput(
        isOfficial = Optional.Present(true),
        status = Optional.Present(Status.PUBLISHED)
    )
    // Each page holds 50 papers; page is passed through unchanged, so with pages counted from one,
    // page 3 covers papers 101 to 150.
    val pagination = GutenbergPaginationInput(page = Optional.Present(page), per_page = Optional.Present(50))
    val solbeNixListResponse = apolloClient.query(
        SolbeNixListQuery(
            subjectId = slugOrTitle,
            search = filters, pagination = pagination
        )
    ).fetchPolicy(fetchPolicy).canBeBatched(true).execute()
    val solbeNixList = solbeNixListResponse.data
    // Errors only fail the call when no paper list came back at all.
    solbeNixListResponse.hasErrors().takeIf { it }?.let {
        if (solbeNixList?.trainingPapersFromCategoryV2?.data == null) {
            throw GraphQLErrorException(extractMessage(solbeNixListResponse.errors))
        }
    }

    // Returns null without throwing when the reply has neither errors nor a paper list.
    return solbeNixList?.trainingPapersFromCategoryV2
}
