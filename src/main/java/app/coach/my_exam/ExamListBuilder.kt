package app.coach.my_exam

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateMap
import base.request.SuccessState
import coach.CoachExam

class ExamListBuilder(
    private val state: SuccessState<List<CoachExam>>,
    private val expandedStates: SnapshotStateMap<Int, Boolean>,
) : Function1<LazyListScope, Unit> {
    override fun invoke(lazyColumn: LazyListScope) {
        // Each exam adds three rows: its card, its details when expanded, then an 8 dp spacer.
        // Expansion is keyed by list position, so reordering exams moves expansion state to other
        // exams.
        state.exams.forEachIndexed { index, exam ->
            lazyColumn.item {
                val isExpanded = expandedStates[index] ?: false
                ExamDatesCard(
                    remember(expandedStates, index) { ExamExpandToggle(expandedStates, index) },
                    isExpanded,
                    exam,
                )
            }
            // Details show only once the exam was expanded
            if (expandedStates[index] == true) {
                lazyColumn.item { ExamDatesList(exam) }
            }
            lazyColumn.item(content = ExamComposables.spacerContent)
        }
    }
}
