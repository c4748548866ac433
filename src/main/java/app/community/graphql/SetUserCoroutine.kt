/*
 * Sends the given user patch on a client built from the value passed to invoke, and
 * doNotStore(true) keeps the returned data out of the normalized cache.
 */
package app.community.graphql

import com.apollographql.apollo3.cache.normalized.doNotStore
import app.api.UserPatchInput
import com.apollographql.apollo3.api.ApolloResponse

class SetUserCoroutine(private val service: GraphqlApiClient, private val user: UserPatchInput) {

    suspend fun invoke(value: String): ApolloResponse<UserPatchMutation.Data> {
        return service.buildClient(value).mutation(UserPatchMutation(user)).doNotStore(true).execute()
    }
}
