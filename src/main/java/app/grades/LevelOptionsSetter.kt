/*
 * Records a level's chosen option ids in the view model's map. When a simulator exists, it also
 * publishes a Loaded state rebuilt from the whole map. Without a simulator, only the map changes.
 */
package app.grades

import kotlin.Unit
import state.Loaded

class LevelOptionsSetter(private val viewModel: NorroVanViewModel) :
    (String, List<String>) -> Unit {
    override fun invoke(levelId: String, selectedOptionIdList: List<String>) {
        // Overwrites any earlier selection for this level id.
        viewModel.levelToSelectedOptionIdListMap[levelId] = selectedOptionIdList
        // rebuild the simulator state from the updated selection
        viewModel.simulator?.let { simulatorModel ->
            viewModel.simulatorState.value = Loaded(
                simulatorModel.toSimulatorModel(
                    viewModel.levelToSelectedOptionIdListMap
                )
            )
        }
    }
}
