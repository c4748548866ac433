/*
 * Uploads quiz answers in one mutation using the given access token without storing the reply in
 * the normalized cache; a null quizzes list is passed as Optional.Absent, which marks the variable
 * as not provided instead of sending null.
 */
package app.community.graphql

import com.apollographql.apollo3.cache.normalized.doNotStore
import app.api.AnswerInput
import com.apollographql.apollo3.ApolloCall
import com.apollographql.apollo3.api.Optional

class UploadQuizListOnBookmarkContinuation2(
        val service: RevisionGraphQLService,
        val quizzes: List<AnswerInput>?
) {
    suspend operator fun invoke(
            accessToken: String
    ) = (service
            .buildClient(accessToken)
            .mutation(SaveQuizProgressListMutation(if (quizzes == null) Optional.Absent else Optional.Present(quizzes))).doNotStore(true) as ApolloCall<*>)
            .execute()
}
