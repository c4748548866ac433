/*
 * Holds one diploma choice and the specialities that can follow it.
 */
package app.scholarship

data class DiplomaInfo(
    val id: String,
    val label: String?,
    val specialityList: List<SpecialityInfo>,
)
