package app.grades

import app.options.OptionItem

/**
 * The returned callback always stores the list under terminale's id.
 */
public fun NorroVanModel.forward(target: LevelOptionsSetter): (List<OptionItem>) -> Unit =
    { target.setOptions(terminale.id, it) }
