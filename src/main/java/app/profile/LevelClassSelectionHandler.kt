/*
 * Turns a class choice from the adapter into a status-tracked view model mutation that sets the
 * chosen level and class id, with its outcome sent to a result handler.
 */
package app.profile

import onboarding.classchoice.ClassChoiceAdapter
import onboarding.classchoice.ClassChoiceResultHandler
import onboarding.classchoice.SetSelectedClassAction
import onboarding.classchoice.executeWithStatusUpdate

class LevelClassSelectionHandler(private val fragment: ClassChoiceFragment) : (ClassChoiceAdapter.Selection?) -> Unit {
    override fun invoke(selection: ClassChoiceAdapter.Selection?) {
        // A null selection does nothing.
        if (selection != null) {
            fragment.viewModel.executeWithStatusUpdate(
                mutation = SetSelectedClassAction(fragment.viewModel, selection.levelId, selection.classId),
                result = ClassChoiceResultHandler(fragment.viewModel)
            )
        }
    }
}
