@file:OptIn(com.apollographql.apollo3.annotations.ApolloInternal::class)

package app.apollo.deferred

import com.apollographql.apollo3.api.CustomScalarAdapters as B_2
import com.apollographql.apollo3.api.DeferredFragmentIdentifier as E_2
import com.apollographql.apollo3.api.Operation as V_2
import com.apollographql.apollo3.api.parseJsonResponse
import com.apollographql.apollo3.api.ApolloResponse as h_2
import com.apollographql.apollo3.api.json.readAny
import com.apollographql.apollo3.api.json.BufferedSourceJsonReader as d_2
import okio.BufferedSource as j_2
import com.apollographql.apollo3.internal.DeferredJsonMerger as c_2
import kotlin.jvm.internal.Ref.ObjectRef as C_2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import com.apollographql.apollo3.api.json.MapJsonReader

/**
 * Each collect wraps the upstream in a new collector, but all of them share the same mergerRef and
 * therefore the same merge state.
 */
class MultipleResponsesFlow(
    val upstream: Flow<j_2>,
    val operation: V_2<V_2.Data>,
    val adapters: B_2,
    val mergerRef: C_2<c_2?>,
) : Flow<h_2<V_2.Data>> {

    override suspend fun collect(collector: FlowCollector<h_2<V_2.Data>>) {
        upstream.collect(MultipleResponsesCollector<Any>(collector, operation, adapters, mergerRef))
    }

    class MultipleResponsesCollector<T>(
        val downstream: FlowCollector<h_2<V_2.Data>>,
        val operation: V_2<V_2.Data>,
        val adapters: B_2,
        val mergerRef: C_2<c_2?>,
    ) : FlowCollector<j_2> {

        /**
         * Payloads are merged in arrival order, and each one may emit at most one response built
         * from the whole merged state so far.
         */
        override suspend fun emit(payload: j_2) {
            // The merger is created lazily on the first payload and shared by all later ones
            if (mergerRef.element == null) {
                mergerRef.element = c_2()
            }
            val merger = mergerRef.element!!
            val readerPayload = d_2(payload)
            val payloadMap = readerPayload.readAny() as Map<String, Any?>
            // The payload is merged into the whole response so far
            merger.merge(payloadMap)

            val pendingFragments = merger.mergedFragmentIds
            val response: h_2<V_2.Data>? = if (merger.isEmptyPayload) {
                null
            } else {
                val data = MapJsonReader(merger.merged, emptyList())
                val newAdapters =
                    adapters
                        .newBuilder()
                        .adapterContext(
                            adapters.adapterContext
                                .newBuilder()
                                .mergedDeferredFragmentIds(pendingFragments)
                                .build()
                        )
                        .build()
                operation.parseJsonResponse(data, newAdapters)
                    .newBuilder()
                    .isLast(!merger.hasNext)
                    .build()
            }
            // No response is emitted while the flag is set.
            if (response != null) downstream.emit(response)
        }
    }
}
