package app.community.detail

import app.coach.my_exam.CoachMyExamDatesViewModel
import base.request.UiState

/**
 * Status callback of a view model's request: writes each new state into the view model's flow.
 * [id] tells which flow of the view model receives it; 1 is the exam dates.
 */
class StateUpdateLambda(
    private val viewModel: CoachMyExamDatesViewModel,
    private val id: Int,
) : (UiState<Any>) -> Unit {
    override fun invoke(state: UiState<Any>) {
        viewModel.examDates.value = state
    }
}
