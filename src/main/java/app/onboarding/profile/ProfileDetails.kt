package app.onboarding.profile

import app.scholarship.DiplomaInfo
import app.scholarship.LevelInfo
import app.scholarship.ProfileName
import app.scholarship.ProfileOptionInfo
import app.scholarship.ScholarshipProfile
import app.scholarship.SectorInfo
import app.scholarship.SpecialityInfo
import app.scholarship.StatusScholarshipInfo
import app.search.result.FormationType

/**
 * The profile's status-related choices, under the names the profile form reads them.
 */
class ProfileDetails(private val profile: ScholarshipProfile) {
    private val info get() = profile.statusRelatedProfileInfo

    val status: StatusScholarshipInfo? get() = info.selectedScholarship
    val level: LevelInfo? get() = info.selectedLevel
    val grade: DiplomaInfo? get() = info.selectedDiploma
    val specialities: List<SpecialityInfo> get() = info.selectedSpecialities
    val domain: SectorInfo? get() = info.selectedSector
    val sectors: List<ProfileOptionInfo> get() = info.selectedSectors

    /** The orientation intent (the diploma or job aimed at), opened from the establishment field. */
    val establishment: ProfileName get() = info.orientationIntent

    /** The formation type picked on its step, which the diploma field opens and shows. */
    val diploma: FormationType? get() = info.formationType

    /** The school picked in the autocomplete. */
    val schoolName: String? get() = info.selectedTypeCode

    /** The mobile number typed in the address field (built by ProfileTextWatcher). */
    val address: String? get() = info.selectedTypeLabel

    val optIn: Boolean? get() = info.externalCandidateChoice
}

val ScholarshipProfile.details: ProfileDetails get() = ProfileDetails(this)

/** The postal code (the profile's city, sent as the address's postal code), as the submit check names it. */
val ScholarshipProfile.postalCode: String? get() = city

/** The mobile number (built by ProfileTextWatcher), as the submit check names it. */
val app.scholarship.ProfileSelectionState.number: String? get() = selectedTypeLabel

val StatusScholarshipInfo.levelOptions: List<LevelInfo> get() = levelList
val StatusScholarshipInfo.domainOptions: List<SectorInfo> get() = domainList
val StatusScholarshipInfo.optInAvailable: Boolean get() = showExternalCandidateChoice
val LevelInfo.gradeOptions: List<DiplomaInfo> get() = diplomaList
val DiplomaInfo.specialityOptions: List<SpecialityInfo> get() = specialityList
val SectorInfo.sectorOptions: List<ProfileOptionInfo> get() = sectorList

/** The job aimed at, shown first. */
val ProfileName.id: String? get() = job
/** The diploma aimed at, shown when no job is set. */
val ProfileName.label: String? get() = diploma
