/*
 * Forwards selected ids to viewModel.setTopicOptions, keyed by the id of topic's item.
 */
package app.grades

class TopicGradeUpdater(
    val viewModel: NorroVanModel,
    val topic: GradeListBinding,
) : (List<*>) -> Unit {
    override fun invoke(selectedIds: List<*>) {
        val topicId = topic.item.id
        viewModel.setTopicOptions(topicId, selectedIds)
    }
}
