package app.community.graphql

/** Loads a lesson from the network only; null when the response has neither a lesson nor errors. */
suspend fun GraphqlApiClient.fetchLessonFromNetwork(lessonId: String): LessonQuery.Lesson? =
    LessonFromNetworkFetch(this, lessonId)()
