/*
 * Reports errors to Crashlytics. Each logThrowable drops unknown-host and socket-timeout errors,
 * and also cancellations unless isStrategy is true. It then writes a log line, with the URL and
 * error body for HTTP errors, and records the exception. logException forwards to the
 * four-argument form.
 */
package app.util2

import com.google.firebase.crashlytics.FirebaseCrashlytics
import retrofit2.HttpException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException

fun logInfo(tag: String, message: String) {
  FirebaseCrashlytics.getInstance().log("$tag : $message")
}

fun logThrowable(tag: String, message: String, e: Throwable, isStrategy: Boolean) {
  // Example: a CancellationException with isStrategy false returns here with nothing logged, while
  // with isStrategy true it is logged and recorded.
  if (e is UnknownHostException ||
      e is SocketTimeoutException ||
      (!isStrategy && e is CancellationException)
  ) {
    return
  }
  if (e is HttpException) {
    try {
      var url: String? = null
      val responseBody = e.response()?.errorBody()?.string()
      e.response()?.let { it ->
        url = it.raw().request.url.toString()
      }

      FirebaseCrashlytics.getInstance().log("$tag, url : $url, body : $responseBody")
    } catch (exception: Exception) {
      FirebaseCrashlytics.getInstance().log("$tag : $message")
    }
  } else {
    FirebaseCrashlytics.getInstance().log("$tag : $message")
  }
  FirebaseCrashlytics.getInstance().recordException(e)
}

/**
 * Same filtering and HTTP handling as the four-argument form, but other cases log only the tag.
 */
fun logThrowable(tag: String, e: Throwable, isStrategy: Boolean) {
  if (e is UnknownHostException ||
      e is SocketTimeoutException ||
      (!isStrategy && e is CancellationException)
  ) {
    return
  }
  if (e is HttpException) {
    try {
      var url: String? = null
      val responseBody = e.response()?.errorBody()?.string()
      e.response()?.let { it ->
        url = it.raw().request.url.toString()
      }

      FirebaseCrashlytics.getInstance().log("$tag, url : $url, body : $responseBody")
    } catch (exception: Exception) {
      FirebaseCrashlytics.getInstance().log(tag)
    }
  } else {
    FirebaseCrashlytics.getInstance().log(tag)
  }
  FirebaseCrashlytics.getInstance().recordException(e)
}

/**
 * logThrowable under the name and parameter names that the bookmark sync calls it by.
 */
fun logException(tag: String, msg: String, e: Throwable, abortTest: Boolean) =
  logThrowable(tag, msg, e, abortTest)
