/*
 * Holds one domain choice and the sector options listed under it.
 */
package app.scholarship

class SectorInfo(
    val id: String,
    val label: String?,
    val sectorList: ArrayList<ProfileOptionInfo>
)
