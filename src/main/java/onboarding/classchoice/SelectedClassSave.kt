package onboarding.classchoice

import base.request.UiState

/*
 * The save of a class picked in the class choice (the profile's class change runs it through
 * app.profile.LevelClassSelectionHandler): the request, and the callback that hands its states to
 * the screen.
 */

/** Saves the picked level and class. */
class SetSelectedClassAction(
    private val viewModel: ClassChoiceViewModel,
    private val levelId: String,
    private val classId: String,
) : suspend () -> Any {
    override suspend fun invoke(): Any = viewModel.saveSelectedClass(levelId, classId)
}

/** Hands each state of the save to the screen, which observes [ClassChoiceViewModel.saveResult]. */
class ClassChoiceResultHandler(private val viewModel: ClassChoiceViewModel) : (UiState<Any>) -> Unit {
    override fun invoke(state: UiState<Any>) = viewModel.publishSaveResult(state)
}

/** Runs [mutation], reporting its states to [result]: the view model's request runner under the names its callers give. */
fun ClassChoiceViewModel.executeWithStatusUpdate(mutation: suspend () -> Any, result: (UiState<Any>) -> Unit) =
    executeWithStatusUpdate(request = mutation, onRequestStatusChanged = result)
