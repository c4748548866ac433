/*
 * Builds the screen's model from the loaded simulator options, giving each of the two levels the
 * option ids selected for it.
 */
package app.grades

import simulatormodel.SimulatorOptions as NorroVan
import simulatormodel.OptionGroup as NorroVanLevel
import java.util.HashMap

/** Maps the simulator to a [NorroVanModel] holding the selected option ids of each level. */
fun NorroVan.toSimulatorModel(
    levelToSelectedOptionIdListMap: HashMap<String, List<String>>,
): NorroVanModel {
    // A level with no entry in the map gets an empty selection; for example, if the map holds only
    // premiere's id, terminale's list is empty.
    val selectedPremiereOptionIdList =
        levelToSelectedOptionIdListMap[premiere.id].orEmpty()

    val premiereModel = premiere.toLevelModel(selectedPremiereOptionIdList)
    val selectedTerminaleOptionIdList =
        levelToSelectedOptionIdListMap[terminale.id].orEmpty()
    val terminaleModel = terminale.toLevelModel(selectedTerminaleOptionIdList)
    return NorroVanModel(
        premiere = premiereModel,
        terminale = terminaleModel,
    )
}

fun NorroVanLevel.toLevelModel(
    selectedOptionIdList: List<String>,
): LevelModel =
    LevelModel(id, groups, subjects, options, selectedOptionIdList)
