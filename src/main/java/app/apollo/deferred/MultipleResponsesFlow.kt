/*
 * Turns a stream of raw JSON payloads into parsed Apollo responses, one per non-empty payload.
 * Each payload is read into a map and merged into a shared DeferredJsonMerger kept in mergerRef.
 * The whole merged result is then parsed with adapters that carry the merged deferred fragment
 * ids. Each response is marked last once the merger reports no further payloads.
 */
@file:OptIn(com.apollographql.apollo3.annotations.ApolloInternal::class)

package app.apollo.deferred

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.DeferredFragmentIdentifier
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.parseJsonResponse
import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.api.json.readAny
import com.apollographql.apollo3.api.json.BufferedSourceJsonReader
import okio.BufferedSource
import com.apollographql.apollo3.internal.DeferredJsonMerger
import kotlin.jvm.internal.Ref.ObjectRef
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import com.apollographql.apollo3.api.json.MapJsonReader

/**
 * mergerRef belongs to the caller and is reused by every collect, so a second collection keeps
 * merging into the merger left by the first unless the caller resets it to null.
 */
class MultipleResponsesFlow(
    val upstream: Flow<BufferedSource>,
    val operation: Operation<Operation.Data>,
    val adapters: CustomScalarAdapters,
    val mergerRef: ObjectRef<DeferredJsonMerger?>,
) : Flow<ApolloResponse<Operation.Data>> {

    override suspend fun collect(collector: FlowCollector<ApolloResponse<Operation.Data>>) {
        // Every collection wraps the downstream collector in a fresh collector, but the merger
        // state lives only in mergerRef.
        upstream.collect(MultipleResponsesCollector<Any>(collector, operation, adapters, mergerRef))
    }

    class MultipleResponsesCollector<T>(
        val downstream: FlowCollector<ApolloResponse<Operation.Data>>,
        val operation: Operation<Operation.Data>,
        val adapters: CustomScalarAdapters,
        val mergerRef: ObjectRef<DeferredJsonMerger?>,
    ) : FlowCollector<BufferedSource> {

        override suspend fun emit(payload: BufferedSource) {
            // The merger is created lazily on the first payload and shared by all later ones
            if (mergerRef.element == null) {
                mergerRef.element = DeferredJsonMerger()
            }
            val merger = mergerRef.element!!
            val readerPayload = BufferedSourceJsonReader(payload)
            // The cast assumes each payload's top level is a JSON object; any other top-level
            // value throws here.
            val payloadMap = readerPayload.readAny() as Map<String, Any?>
            // The payload is merged into the whole response so far
            merger.merge(payloadMap)

            // The fragment ids are passed into the adapter context below, so that parsing of the
            // merged data uses them.
            val pendingFragments = merger.mergedFragmentIds
            // A payload the merger flags as empty produces no response, so downstream sees fewer
            // items than upstream.
            val response: ApolloResponse<Operation.Data>? = if (merger.isEmptyPayload) {
                null
            } else {
                // The reader works over the accumulated map, so each emitted response holds all
                // the data merged so far, not only this payload.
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
            if (response != null) downstream.emit(response)
        }
    }
}
