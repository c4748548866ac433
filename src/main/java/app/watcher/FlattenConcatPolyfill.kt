package app.watcher

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

// Emits every inner flow of [flow] completely, one after another, in order.
class FlattenConcatPolyfill<T>(private val flow: Flow<Flow<T>>) {

    suspend fun collect(collector: FlowCollector<T>) {
        flow.collect(EmitCollector(collector))
    }

    class EmitCollector<T>(private val collector: FlowCollector<T>) : FlowCollector<Flow<T>> {
        override suspend fun emit(value: Flow<T>) {
            // emitAll suspends until this inner flow completes, so the next inner flow starts only
            // after it ends.
            collector.emitAll(value)
        }
    }

}
