/*
 * Sends AddResponseClapMutation with the held id and count through a token-built client, returning
 * the response without checking its errors.
 */
package app.community.graphql

import com.apollographql.apollo3.api.ApolloResponse

class ClapResponse(private val service: RevisionGraphQLService, private val postId: String, private val clapCount: Int) {

    suspend operator fun invoke(token:String): ApolloResponse<AddResponseClapMutation.Data> {

        return service.buildClient(token)
            .mutation(AddResponseClapMutation(postId, clapCount)).execute()
    }
}
