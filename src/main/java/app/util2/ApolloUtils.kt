package app.util2

import com.apollographql.apollo3.api.Error
import com.apollographql.apollo3.exception.ApolloCompositeException
import com.apollographql.apollo3.exception.ApolloNetworkException
import com.apollographql.apollo3.exception.CacheMissException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.retry

fun <T> Flow<T>.retryFlow(): Flow<T> {
    return retry(1) { it is ApolloNetworkException }
}

fun extractMessage(errors: List<Error>?): String? {
    val error = errors?.firstOrNull()
    // Walks the first error's extensions, then "response", then "body".
    val message = ((error?.extensions as? Map<String, Any?>)?.getOrDefault("response", null) as Map<String, Any?>?)?.getOrDefault("body", null) as? Map<String, Any?>
    // A message may be a string or a list, taking its first entry; otherwise the error's message is
    // used.
    return (message?.get("message") as? String)
        ?: (message?.get("message") as? List<String>)?.getOrNull(0)
        ?: error?.message
}

/**
 * A map without "code" gives an empty string rather than null.
 */
fun extractCode(errors: List<Error>?): String? = (errors?.firstOrNull()?.extensions as? Map<String, Any?>)?.getOrDefault("code", "") as? String

/** The same, called on the response's error list. */
@JvmName("extractMessageOf")
fun List<Error>?.extractMessage(): String? = extractMessage(this)

/** The same, called on the response's error list. */
@JvmName("extractCodeOf")
fun List<Error>?.extractCode(): String? = extractCode(this)

suspend fun <T> runAndConvertException(runnable: suspend () -> T): T {
    try {
        return runnable()
    } catch (e: ApolloCompositeException) {
        // Rethrow the first suppressed exception that is not a CacheMissException, unwrapped when it carries a cause
        val throwable = e.suppressedExceptions.firstOrNull { it !is CacheMissException }
        val typedThrowable = (throwable as? ApolloNetworkException)?.cause

        // Order: the unwrapped cause, then the first non-CacheMissException suppressed exception, then any
        // suppressed exception, then e itself.
        typedThrowable?.let { throw it }
            ?: throwable?.let { throw it }
            ?: e.suppressedExceptions.firstOrNull()?.let { throw it }
            ?: throw e
    } catch (throwable: ApolloNetworkException) {
        throw throwable.cause ?: throwable
    }
}

/** Runs the request, and once more when the first try fails on the network. */
suspend fun <T> executeAndRetry(request: suspend () -> T): T =
    try {
        request()
    } catch (e: ApolloNetworkException) {
        request()
    }
