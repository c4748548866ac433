package app.util2

import app.community.graphql.QuizParentCategories

/** Runs a GraphQL request, once more when the first try fails on the network. */
suspend fun <T> executeQuery(request: suspend () -> T): T = executeAndRetry(request)

/** The same for the quiz's parent categories request. */
suspend fun executeQuery(request: QuizParentCategories) = executeQuery { request() }
