/*
 * Gives an ApolloClient builder HTTP and WebSocket engines that share one OkHttpClient, and turns
 * Apollo header lists into OkHttp Headers.
 */
package app.network

import com.apollographql.apollo3.network.http.DefaultHttpEngine as HttpEngine
import com.apollographql.apollo3.api.http.HttpHeader
import com.apollographql.apollo3.ApolloClient
import okhttp3.Headers
import okhttp3.OkHttpClient
import com.apollographql.apollo3.network.ws.DefaultWebSocketEngine as WebSocketEngine

fun ApolloClient.Builder.installEngines(okHttpClient: OkHttpClient) {
    httpEngine(HttpEngine(okHttpClient))
    webSocketEngine(WebSocketEngine(okHttpClient))
}

fun List<HttpHeader>.toHeaders(): Headers {
    val builder = Headers.Builder()
    // add appends rather than replaces, so repeated header names are kept in their original order.
    forEach { header -> builder.add(name = header.name, header.value) }
    return builder.build()
}
