/*
 * Turns each upstream map of grades into the grade of one topic, found by its id, emitting null
 * when the id is absent.
 */
package app.grades

import simulatormodel.OptionItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class TopicScoreFlow(
    private val upstream: Flow<Map<String, GradeModel>>,
    private val topicKey: OptionItem
): Flow<Float?> {
    /**
     * Each collect starts a fresh upstream collection with a new collector.
     */
    override suspend fun collect(collector: FlowCollector<Float?>) {
        upstream.collect(TopicScoreCollector(collector, topicKey))
    }

    class TopicScoreCollector(
        private val downstream: FlowCollector<Float?>,
        private val topicKey: OptionItem
    ): FlowCollector<Map<String, GradeModel>> {
        override suspend fun emit(value: Map<String, GradeModel>) {
            downstream.emit(value[topicKey.id]?.grade)
        }
    }
}
