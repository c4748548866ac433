/*
 * Wraps target as a callback that sends terminale's id and the option ids.
 */
package app.grades

import simulatormodel.OptionItem

public fun NorroVanModel.forward(target: LevelOptionsSetter): (List<OptionItem>) -> Unit =
    { target(terminale.id, it.map(OptionItem::id)) }
