/*
 * Tracks cascading choices over a status tree: status, then level, diploma and specialities, and
 * separately status, then domain and its sectors. Each select method looks an id up only inside
 * the currently selected parent and clears the choices below it, so callers must select parents
 * before children. The constructor replays the initial ids in that order. The status choice also
 * governs the orientation intent, the formation type, the type code and label, and the
 * external-candidate flag.
 */
package app.scholarship

import app.search.result.FormationType

class ProfileSelectionState(
    val scholarshipInfoList: ArrayList<StatusScholarshipInfo>,
    val orientationIntent: ProfileName,
    initialScholarshipId: String?,
    initialLevelId: String?,
    initialDiplomaId: String?,
    initialSpecialityIdList: List<String>,
    initialSectorId: String?,
    initialSectorIdList: List<String>,
    var formationType: FormationType?,
    var selectedTypeCode: String?,
    var selectedTypeLabel: String?,
    var externalCandidateChoice: Boolean?
) {

    var selectedScholarship: StatusScholarshipInfo? = null
        private set
    var selectedLevel: LevelInfo? = null
        private set
    var selectedDiploma: DiplomaInfo? = null
        private set
    var selectedSpecialities: List<SpecialityInfo> = emptyList()
        private set
    var selectedSector: SectorInfo? = null
        private set
    var selectedSectors: List<ProfileOptionInfo> = emptyList()
        private set

    /**
     * Order matters here because each call resolves against the parent set just before it, and a
     * later parent call would wipe the children.
     */
    init {
        selectScholarship(initialScholarshipId)
        selectLevel(initialLevelId)
        selectDiploma(initialDiplomaId)
        selectSpecialities(initialSpecialityIdList)
        selectSector(initialSectorId)
        selectSectors(initialSectorIdList)
    }

    fun selectSectors(sectorIds: List<String>?) {
        selectedSectors = sectorIds?.let { ids ->
            selectedSector?.sectorList?.filter { s -> s.id in ids }
        } ?: emptyList()
    }

    fun selectScholarship(scholarshipId: String?) {
        // Reselecting the same id keeps every child. With nothing selected, a null id also returns
        // here, so the constructor leaves externalCandidateChoice and the orientation intent
        // exactly as they were passed.
        if (scholarshipId == selectedScholarship?.id) return
        val newScholarship = scholarshipId?.let { id ->
            scholarshipInfoList.firstOrNull { s -> s.id == id }
        }
        selectedScholarship = newScholarship
        selectedLevel = null
        selectedDiploma = null
        selectedSpecialities = emptyList()
        // A status without domains clears the sector-related choices
        if (newScholarship?.domainList.isNullOrEmpty()) {
            selectedSector = null
            selectedSectors = emptyList()
            orientationIntent.reset()
            formationType = null
            selectedTypeCode = null
            selectedTypeLabel = null
        }
        // An existing answer is kept, and only an unanswered flag defaults to false.
        if (selectedScholarship?.showExternalCandidateChoice == true) {
            if (externalCandidateChoice == null) {
                externalCandidateChoice = false
            }
        } else {
            externalCandidateChoice = null
        }
    }

    fun selectLevel(levelId: String?) {
        selectedLevel = levelId?.let { id ->
            selectedScholarship?.levelList?.firstOrNull { l -> l.id == id }
        }
        selectedDiploma = null
        selectedSpecialities = emptyList()
    }

    fun selectDiploma(diplomaId: String?) {
        selectedDiploma = diplomaId?.let { id ->
            selectedLevel?.diplomaList?.firstOrNull { d -> d.id == id }
        }
        selectedSpecialities = emptyList()
    }

    /**
     * Ids missing from the diploma's list are dropped, and the results follow the list's order
     * rather than the order of the ids.
     */
    fun selectSpecialities(specialityIds: List<String>?) {
        selectedSpecialities = specialityIds?.let { ids ->
            selectedDiploma?.specialityList?.filter { s -> s.id in ids }?.map { s ->
                SpecialityInfo(id = s.id, label = s.label)
            }
        } ?: emptyList()
    }

    fun selectSector(sectorId: String?) {
        selectedSector = sectorId?.let { id ->
            selectedScholarship?.domainList?.firstOrNull { s -> s.id == id }
        }
        selectedSectors = emptyList()
    }
}
