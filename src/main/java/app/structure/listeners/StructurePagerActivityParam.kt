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
) {
    /** The form StructureListUpdater builds: the ids in list order, the clicked index, the selected ids. */
    constructor(ids: List<String>, selectedIndex: Int, selectedIds: HashSet<String>) :
        this(ArrayList(ids), selectedIndex, selectedIds)
}
