/*
 * Runtime exception for a failed response that keeps the response's JSON payload, which may be
 * null, alongside the message.
 */
package app.exception

import io.JsonPayload

class ResponseException(
    headers: ArrayList<*>,
    val payload: JsonPayload?,
    message: String
) : AppRuntimeException(message, null)
