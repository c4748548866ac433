package app.grades

import androidx.compose.runtime.Composable
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import simulatormodel.OptionItem

/** Keeps the grade typed in a topic's field, with the topic's coefficient. */
typealias TopicScoreSetter = (OptionItem, String) -> Unit

/** Gives each topic row the flow of its grade, read from the map of entered grades. */
class TopicItemStateProvider(val gradeMap: MapGetter) : (OptionItem) -> Flow<Float?> {
    override fun invoke(topic: OptionItem): Flow<Float?> = TopicScoreFlow(gradeMap(), topic).distinctUntilChanged()
}

/**
 * The grade typed in a topic's field: text that reads as no number keeps the topic with no grade.
 */
class TypedGradeSetter(private val setGrade: (String, GradeModel) -> Unit) : TopicScoreSetter {
    override fun invoke(topic: OptionItem, text: String) {
        setGrade(topic.id, GradeModel(text.toFloatOrNull(), topic.coef))
    }
}

/** The summary of a card's topics, averaged over the grades that its rows read. */
@Composable
internal fun SubjectSummary(
    topicCategory: String,
    topics: ArrayList<OptionItem>,
    gradeItemStateProvider: TopicItemStateProvider,
) {
    SubjectSummary(topicCategory, topics, gradeItemStateProvider.gradeMap)
}
