/*
 * Sends a user patch that sets only the pseudo, on a client built from the value passed to invoke,
 * and keeps the result out of the normalized cache.
 */
package app.community.graphql

import com.apollographql.apollo3.cache.normalized.doNotStore
import app.api.UserPatchInput
import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.api.Optional

class SetPseudoCoroutine(private val service: GraphqlApiClient, private val pseudo: String?) {

    suspend fun invoke(value: String): ApolloResponse<SetPseudoMutation.Data> {
        // A null pseudo becomes Optional.Absent, so the field is left out of the input rather than
        // sent as null.
        return service.buildClient(value).mutation(
            SetPseudoMutation(UserPatchInput(if (pseudo == null) Optional.Absent else Optional.Present(pseudo)))
        ).doNotStore(true).execute()
    }
}
