/*
 * Uploads lesson progress entries in one mutation, authorised by the given access token, and keeps
 * the reply out of the normalized cache.
 */
package app.community.graphql

import com.apollographql.apollo3.cache.normalized.doNotStore
import app.api.LessonProgressInput
import com.apollographql.apollo3.ApolloCall
import com.apollographql.apollo3.api.Optional

class UploadLessonListOnBookmarkContinuation2(
        val service: RevisionGraphQLService,
        val lessons: List<LessonProgressInput>?
) {
    /**
     * A null list becomes Optional.Absent, which marks the variable as not provided instead of
     * wrapping null.
     */
    suspend operator fun invoke(
            accessToken: String
    ) = (service
            .buildClient(accessToken)
            .mutation(SaveLessonProgressListMutation(if (lessons == null) Optional.Absent else Optional.Present(lessons))).doNotStore(true) as ApolloCall<*>)
            .execute()
}
