package app.community.graphql

/**
 * Loads a quiz network first. [withQuestions] is the long mode of [QuizNetworkFirstFetch]: a quiz
 * loaded with its questions gets the long timeout.
 */
suspend fun GraphqlApiClient.fetchQuizNetworkFirst(withQuestions: Boolean, contentId: String): QuizQuery.Quiz? =
    QuizNetworkFirstFetch(this, withQuestions, contentId)()
