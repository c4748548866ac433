package app.structure.listeners

/**
 * As a data class, equality and hashCode cover all three fields.
 */
data class StructurePagerActivityParam(
    /** Collection of structure IDs. */
    val structureIdList: ArrayList<String>,
    /** Starting position of the pager. */
    val initialStructureIndex: Int,
    /** Collection of structure IDs containing only the selected ones. */
    val selectedStructureIdSet: HashSet<String>,
)
