package app.community.graphql

import S3.f_2
import S3.n_2
import app.util2.extractMessage

class LessonFromNetworkFetch(
    private val service: RevisionGraphQLService,
    private val lessonId: String,
) {
    suspend operator fun invoke(): LessonQuery.Lesson? {
        val call = service.apolloClient().m(LessonQuery(lessonId))
        // NetworkOnly is set on the call before b() runs it.
        n_2.d(call, f_2.NetworkOnly)
        val response = call.b()

        val data = response.c
        // Errors only fail the fetch when no lesson came back with them
        if (response.a() && data?.lesson == null) {
            throw T4.a_2(extractMessage(response.d))
        }
        // Null when the response had neither a lesson nor errors.
        return data?.lesson
    }
}
