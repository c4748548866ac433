/*
 * Holds the premiere and terminale levels, each with its selected options.
 */
package app.grades

data class NorroVanModel(
    val premiere: LevelModel,
    val terminale: LevelModel,
)
