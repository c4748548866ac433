/*
 * Downloads a list of contents one after another and reports their combined progress to the given
 * collector as a rising percentage. Each content's download flow is chained with completion
 * handlers and then collected. A per-content progress array and a shared maximum link these steps,
 * so the reported figure is the rounded average over all contents and never goes down.
 */
package app.media

import kotlin.jvm.internal.Ref
import kotlin.math.roundToInt
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import app.media2.ContentMediaDownloadInfo

internal class DownloadMediaForContentList(
    private val contentList: List<ContentMediaDownloadInfo>,
    private val mediaManager: MediaManager
) {

    suspend operator fun invoke(collector: FlowCollector<Int>) {
        // A snapshot, so later changes to the passed list do not affect the loop.
        val contents = contentList.toList()

        val progresses = Array(contents.size) { 0 }

        val maximum = Ref.IntRef()

        // Each collect suspends until that content's flow finishes, so downloads run one at a time
        // in list order.
        for ((i, content) in contents.withIndex()) {
            flow(
                DownloadMediaForSingleContent(
                    mediaManager,
                    content,
                    true
                )::invoke
            ).onCompletion(
                DownloadSingleContentContinuation(mediaManager, content, null) as suspend FlowCollector<Int>.(Throwable?) -> Unit
            ).onCompletion(
                DownloadFailureHandler(mediaManager, content, null) as suspend FlowCollector<Int>.(Throwable?) -> Unit
            ).onCompletion(
                ProgressFailureHandler(progresses, i, maximum)
            ).collect(
                ProgressCollector(
                    progresses,
                    i,
                    maximum,
                    collector
                )
            )
        }
    }

    // Emits the rounded average over all contents, only when it grows.
    private class ProgressCollector(
        private val progresses: Array<Int>,
        private val i: Int,
        private val maximum: Ref.IntRef,
        private val collector: FlowCollector<Int>
    ) : FlowCollector<Int> {

        override suspend fun emit(value: Int) {
            progresses[i] = value
            // With four contents, the first reaching 50 while the others are at 0 gives 12.5,
            // which rounds to 13.
            val m = progresses.average().roundToInt()
            if (m > maximum.element) {
                maximum.element = m
                collector.emit(m)
            }
        }
    }

    // On normal completion the content counts as fully downloaded.
    private class ProgressFailureHandler(
        private val progresses: Array<Int>,
        private val i: Int,
        private val maximum: Ref.IntRef
    ) : suspend (FlowCollector<Int>, Throwable?) -> Unit {

        override suspend fun invoke(collector: FlowCollector<Int>, error: Throwable?) {
            if (error == null) {
                // Counts this content as complete whatever its last reported value was. With four
                // contents, finishing the second after the first lifts the average to 50.
                progresses[i] = 100
                val m = progresses.average().roundToInt()
                if (m > maximum.element) {
                    maximum.element = m
                    collector.emit(m)
                }
            }
        }

    }
}
