package util

import app.community.graphql.QuizNetworkFirstFetch
import kotlinx.coroutines.flow.Flow

/*
 * The error handling the quiz loaders run their GraphQL requests through: a failure reaches the
 * caller unchanged.
 */

suspend fun executeWithErrorHandling(fetch: QuizNetworkFirstFetch): Any? = fetch()

fun <T> withErrorHandling(flow: Flow<T>): Flow<T> = flow
