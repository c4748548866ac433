/*
 * Turns layout constraints into Coil sizes as a flow, so image loading can wait for a usable size.
 * collect subscribes to source and passes each Constraints value through SizeCollector, which
 * emits nothing while either maximum is zero.
 */
package app.image.compose

import androidx.compose.ui.unit.Constraints
import coil.size.Dimension
import coil.size.Size
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow

class SizeResolverFlow(val source: MutableStateFlow<Constraints>) : Flow<Size> {

    override suspend fun collect(collector: FlowCollector<Size>) {
        source.collect(SizeCollector(collector))
    }

    class SizeCollector(val downstream: FlowCollector<Size>) : FlowCollector<Constraints> {
        override suspend fun emit(value: Constraints) {
            // For example, a bounded width of 300 with an unbounded height emits Size(Pixels(300),
            // Undefined). A maxWidth of 0 emits nothing until a later nonzero value arrives.
            val resolved = if (value.maxWidth == 0 || value.maxHeight == 0) {
                null
            } else {
                Size(
                    if (value.hasBoundedWidth) Dimension.Pixels(value.maxWidth) else Dimension.Undefined,
                    if (value.hasBoundedHeight) Dimension.Pixels(value.maxHeight) else Dimension.Undefined
                )
            }
            resolved?.let { downstream.emit(it) }
        }
    }
}
