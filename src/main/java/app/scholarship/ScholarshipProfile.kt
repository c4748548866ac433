/*
 * Decides whether a scholarship profile is complete, combining address, nationality, consent and
 * the status selection state.
 */
package app.scholarship

import app.country.Country
import app.scholarship.ProfileStep as StatusType

class ScholarshipProfile(
    val email: String,
    val displayName: String?,
    val statusRelatedProfileInfo: ProfileSelectionState,
    var consent: Boolean?,
    @JvmField
    var street: String?,
    @JvmField
    var postcode: String?,
    var nationalityInfo: Country?,
    @JvmField
    var city: String?
) {
    /**
     * Street, postcode and a nationality are required. Consent must be non-null, because ?: binds
     * tighter than &&. A nationality code other than FR skips the city and status checks entirely.
     */
    fun isProfileValid(): Boolean {
        return street.isNullOrBlank().not() && postcode.isNullOrBlank()
            .not() &&
                nationalityInfo?.run {
                    code != "FR" || city.isNullOrBlank().not() &&
                            statusRelatedProfileInfo.run {
                                (selectedScholarship?.run {
                                    // Finds the first unanswered step in cascade order. For
                                    // example, a status with levels but no chosen level yields
                                    // LEVEL. Any step found, or STATUS when no status is chosen,
                                    // makes the whole function return false.
                                    when {
                                        levelList.isNotEmpty() && selectedLevel == null -> StatusType.LEVEL
                                        selectedLevel?.diplomaList?.isNotEmpty() == true && selectedDiploma == null -> StatusType.DIPLOMA
                                        selectedDiploma?.specialityList?.isNotEmpty() == true && selectedSpecialities.isEmpty() -> StatusType.SPECIALITY
                                        domainList.isNotEmpty() && selectedSector == null -> StatusType.DOMAIN
                                        selectedSector?.sectorList?.isNotEmpty() == true && selectedSectors.isEmpty() -> StatusType.SECTOR
                                        selectedSector != null && orientationIntent.isValid().not() -> StatusType.ORIENTATION_INTENT
                                        selectedSector != null && formationType == null -> StatusType.FORMATION_TYPE
                                        else -> null
                                    }
                                } ?: StatusType.STATUS.takeIf { selectedScholarship == null })?.run { return false } ?: run {
                                    // This point is reached only with a chosen status and no
                                    // missing step, so the !! cannot throw. A status with domains
                                    // also needs a non-blank type code and a non-blank type label.
                                    selectedScholarship!!.run {
                                        (domainList.isEmpty() ||
                                                selectedTypeCode.isNullOrBlank().not())
                                                && (domainList.isEmpty() ||
                                                selectedTypeLabel.isNullOrBlank().not())
                                    }
                                }
                            }
                } ?: false && consent != null

    }
}
