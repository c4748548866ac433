/*
 * Sends a content report mutation through a client that the service builds, and returns nothing on
 * success.
 */
package app.community.graphql

import com.apollographql.apollo3.cache.normalized.doNotStore
import app.community.graphql.GraphqlRequestException as GraphQLErrorException
import app.api.ReportInput
import app.util2.extractMessage

suspend fun RevisionGraphQLService.reportContentCoroutine(input: ReportInput) {

    val apolloClient = with(this) { buildClient() }
    // doNotStore(true) keeps the reply out of the normalized cache.
    val reportResponse = apolloClient.mutation(ReportMutation(input = input)).doNotStore(true).execute()
    reportResponse.hasErrors().takeIf { it }?.let {
        // Any error throws here, even when data also came back.
        throw GraphQLErrorException(extractMessage(reportResponse.errors))
    }
}
