/*
 * Runs a network-only, uncached GraphQL query for one page of the latest quizzes with a given
 * result, scoped to the platform of the user's selected class. The constructor fixes the result
 * filter and paging; each call supplies only the result-type id used to build the client.
 */
package app.community.graphql

import com.apollographql.apollo3.cache.normalized.doNotStore
import app.api.Platform
import app.api.ResultEnum
import app.model.SchoolLevel
import com.apollographql.apollo3.cache.normalized.FetchPolicy
import com.apollographql.apollo3.cache.normalized.fetchPolicy

internal class LastQuizzesByResultTypeFetcher(
    private val service: RevisionGraphQLService,
    private val request: ResultEnum,
    private val page: Int,
    private val pageSize: Int,
) {

    /**
     * Builds a client for resultTypeId, then sends the query with the network-only policy and
     * storing turned off, so every call goes to the server and leaves the normalized cache
     * untouched.
     */
    suspend operator fun invoke(resultTypeId: String) = service
        .buildClient(resultTypeId)
        .query(
            GetLastQuizzesByResultTypeQuery(
                result = request,
                page = page,
                perPage = pageSize,
                product = service.userConfigRepository.getSelectedClass()!!.product.let {
                    // Maps each SchoolLevel case to its Platform value; the !! above throws when
                    // no class is selected.
                    when (it) {
                        SchoolLevel.PRIMAIRE -> Platform.primaire
                        SchoolLevel.COLLEGE -> Platform.college
                        SchoolLevel.LYCEE -> Platform.lycee
                        SchoolLevel.BTS -> Platform.bts
                    }
                },
            )
        )
        .fetchPolicy(FetchPolicy.NetworkOnly)
        .doNotStore(true)
        .execute()

}
