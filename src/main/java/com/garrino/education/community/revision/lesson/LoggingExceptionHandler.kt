/*
 * A coroutine exception handler that silently drops unknown-host and socket-timeout failures and
 * logs every other exception it receives through logThrowable. The context key is supplied by the
 * caller.
 */
package com.garrino.education.community.revision.lesson

import java.net.SocketTimeoutException
import java.net.UnknownHostException
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import app.util2.logThrowable

class LoggingExceptionHandler(key: CoroutineContext.Key<*>) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
override fun handleException(context: CoroutineContext, exception: Throwable) {
  when (exception) {
  is UnknownHostException, is SocketTimeoutException -> {
  // Ignore network issue
   }
  else -> logThrowable("d", exception, false)
  }
  }
  }
