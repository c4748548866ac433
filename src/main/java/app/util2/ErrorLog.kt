package app.util2

import cf.k_2
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException

fun logInfo(tag: String, message: String) {
  lb.a_2.a().a("$tag : $message")
}

fun logThrowable(tag: String, message: String, e: Throwable, isStrategy: Boolean) {
  // Host-lookup and timeout failures are never logged; cancellation is dropped unless isStrategy
  // is true.
  if (e is UnknownHostException ||
      e is SocketTimeoutException ||
      (!isStrategy && e is CancellationException)
  ) {
    return
  }
  if (e is k_2) {
    // Any exception while reading the url or body falls back to the plain line.
    try {
      var url: String? = null
      val responseBody = e.i?.c?.r()
      e.i?.let { it ->
        url = it.a.d?.a?.j()?.toString()
      }

      lb.a_2.a().a("$tag, url : $url, body : $responseBody")
    } catch (exception: Exception) {
      lb.a_2.a().a("$tag : $message")
    }
  } else {
    lb.a_2.a().a("$tag : $message")
  }
  // The throwable itself is passed on in every case that reaches here.
  lb.a_2.a().b(e)
}

/**
 * Same as the overload above, but the fallback line is the tag alone.
 */
fun logThrowable(tag: String, e: Throwable, isStrategy: Boolean) {
  if (e is UnknownHostException ||
      e is SocketTimeoutException ||
      (!isStrategy && e is CancellationException)
  ) {
    return
  }
  if (e is k_2) {
    try {
      var url: String? = null
      val responseBody = e.i?.c?.r()
      e.i?.let { it ->
        url = it.a.d?.a?.j()?.toString()
      }

      lb.a_2.a().a("$tag, url : $url, body : $responseBody")
    } catch (exception: Exception) {
      lb.a_2.a().a(tag)
    }
  } else {
    lb.a_2.a().a(tag)
  }
  lb.a_2.a().b(e)
}
