/*
 * Wraps a flow of categories and, for each category it emits, emits that category's children as
 * short category models. The children are reordered by the filter list when one is given.
 */
package category

import app.community.graphql.CategoryListQuery
import app.course.CategoryShort
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.graphql.adapter.id

internal class SubjectListFlow(
    private val flow: Flow<CategoryListQuery.Category?>,
    private val childFilter: ArrayList<String>
) : Flow<List<CategoryShort>> {
    override suspend fun collect(collector: FlowCollector<List<CategoryShort>>) {
        flow.collect {
            // A null category or a null child list emits an empty list. The third field is true
            // only when the child has a non-empty children list.
            val mappedSubject = it?.childrenDataV2?.map {
                CategoryShort(
                    it!!.id, it.title
                        ?: "", it.children?.isNotEmpty() == true
                )
            } ?: emptyList()

            // Subjects are only reordered when a filter is given
            collector.emit(
                if (childFilter.isEmpty()) mappedSubject else
                    mappedSubject.sortedWith(childFilter.orderComparator()::compare)
            )
        }
    }
}
