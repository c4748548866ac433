/*
 * Holds one level choice and the diplomas offered under it.
 */
package app.scholarship

data class LevelInfo(
    val id: String,
    val label: String?,
    val diplomaList: ArrayList<DiplomaInfo>
)
