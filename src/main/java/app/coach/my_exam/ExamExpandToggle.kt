package app.coach.my_exam

import androidx.compose.runtime.snapshots.SnapshotStateMap
import base.request.SuccessState
import coach.CoachExam

/** Flips the expanded flag of the exam card at [index]; a card never toggled counts as collapsed. */
class ExamExpandToggle(
    private val expandedStates: SnapshotStateMap<Int, Boolean>,
    private val index: Int,
) : () -> Unit {
    override fun invoke() {
        expandedStates[index] = !(expandedStates[index] ?: false)
    }
}

/** The exams a loaded exam dates request holds. */
val SuccessState<List<CoachExam>>.exams: List<CoachExam> get() = value
