/*
 * Top status choice, holding its levels, its domains and the external-candidate-choice flag.
 */
package app.scholarship

data class StatusScholarshipInfo(
    val id: String,
    val label: String?,
    val levelList: ArrayList<LevelInfo>,
    val domainList: List<SectorInfo>,
    val showExternalCandidateChoice: Boolean
)
