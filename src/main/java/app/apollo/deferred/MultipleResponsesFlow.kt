package app.apollo.deferred

import com.apollographql.apollo3.api.CustomScalarAdapters as B_2
import com.apollographql.apollo3.api.DeferredFragmentIdentifier as E_2
import com.apollographql.apollo3.api.Operation as V_2
import N3.W_2
import com.apollographql.apollo3.api.ApolloResponse as h_2
import Q3.a_2
import com.apollographql.apollo3.api.json.BufferedSourceJsonReader as d_2
import Te.j_2
import c4.c_2
import ke.C_2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import com.apollographql.apollo3.api.json.MapJsonReader

/**
 * Each collect wraps the upstream in a new collector, but all of them share the same mergerRef and
 * therefore the same merge state.
 */
class MultipleResponsesFlow(
    val upstream: Flow<j_2>,
    val operation: V_2<Any>,
    val adapters: B_2,
    val mergerRef: C_2<c_2?>,
) : Flow<h_2<Any>> {

    override suspend fun collect(collector: FlowCollector<h_2<Any>>) {
        upstream.collect(MultipleResponsesCollector<Any>(collector, operation, adapters, mergerRef))
    }

    class MultipleResponsesCollector<T>(
        val downstream: FlowCollector<h_2<Any>>,
        val operation: V_2<Any>,
        val adapters: B_2,
        val mergerRef: C_2<c_2?>,
    ) : FlowCollector<j_2> {

        /**
         * Payloads are merged in arrival order, and each one may emit at most one response built
         * from the whole merged state so far.
         */
        override suspend fun emit(payload: j_2) {
            // The merger is created lazily on the first payload and shared by all later ones
            if (mergerRef.d == null) {
                mergerRef.d = c_2()
            }
            val merger = mergerRef.d!!
            val readerPayload = d_2(payload)
            val payloadMap = a_2.a(readerPayload) as Map<String, Any?>
            if (merger.b.isEmpty()) {
                // The first payload becomes the initial merged response
                merger.a.putAll(payloadMap)
            } else {
                val incremental = payloadMap["incremental"] as? List<Map<String, Any?>>
                // A later payload without an "incremental" list sets the flag that skips emission
                // for this payload (see the check below).
                if (incremental == null) {
                    merger.f = true
                } else {
                    merger.f = false
                    val incrementalErrors = mutableListOf<Any?>()
                    val incrementalExtensions = mutableListOf<Map<String, Any?>>()
                    // Label and path are recorded only for entries that carry data, but errors and
                    // extensions are gathered from every entry.
                    for (payloadIncremental in incremental) {
                        val data = payloadIncremental["data"] as Map<String, Any?>?
                        val path = payloadIncremental["path"] as List<Any>
                        var dataToAdd: Any? = merger.b["data"] as Map<String, Any?>
                        if (data != null) {
                            // Walk the merged data down to the node the path points at
                            for (pathElement in path) {
                                // Path elements index lists as Int and maps by key. For example,
                                // ["a", 0, "b"] reaches data["a"][0]["b"], and that node must be a
                                // mutable map.
                                dataToAdd = if (dataToAdd is List<*>) {
                                    dataToAdd[pathElement as Int]
                                } else {
                                    (dataToAdd as Map<*, *>)[pathElement]
                                }
                            }
                            val toAdd = dataToAdd as MutableMap<String, Any?>
                            c_2.a(toAdd, data)
                            merger.c.add(
                                E_2(payloadIncremental["label"] as String?, path)
                            )
                        }
                        val errors = payloadIncremental["errors"] as? List<Any?>
                        if (errors != null) {
                            incrementalErrors.addAll(errors)
                        }
                        val extensions = payloadIncremental["extensions"] as? Map<String, Any?>
                        if (extensions != null) {
                            incrementalExtensions.add(extensions)
                        }
                    }
                    // Errors are replaced by this payload's errors, not added to earlier ones. A
                    // payload with none removes the key.
                    if (incrementalErrors.isNotEmpty()) {
                        merger.a["errors"] = incrementalErrors
                    } else {
                        merger.a.remove("errors")
                    }
                    if (incrementalExtensions.isNotEmpty()) {
                        // Extensions from every entry are wrapped under a single "incremental"
                        // key.
                        merger.a["extensions"] = mapOf("incremental" to incrementalExtensions)
                    } else {
                        merger.a.remove("extensions")
                    }
                }
                // A missing hasNext counts as false. Its negation is set on the built response.
                merger.e = payloadMap["hasNext"] as Boolean? ?: false
            }

            val pendingFragments = merger.d
            val response: h_2<Any>? = if (merger.f) {
                null
            } else {
                val data = MapJsonReader(merger.b, emptyList())
                val newAdapters =
                    adapters
                        .e()
                        .apply {
                            b = adapters.a
                                .a()
                                .apply { b = pendingFragments }
                                .a()
                        }
                        .a()
                W_2.a(operation, data, newAdapters)
                    .b()
                    .apply { g = !merger.e }
                    .b()
            }
            // No response is emitted while the flag is set.
            if (response != null) downstream.emit(response)
        }
    }
}
