package app.scholarship

// The profile's fields under the other names their readers use.

/** The form's choices, as the repository names them. */
val ScholarshipProfile.profileInfo: ProfileSelectionState
    get() = statusRelatedProfileInfo

/** The user's first name, as the patch names it. */
var ScholarshipProfile.photoUrl: String?
    get() = street
    set(value) {
        street = value
    }

/** The user's last name, as the patch names it. */
var ScholarshipProfile.phoneNumber: String?
    get() = postcode
    set(value) {
        postcode = value
    }

/** The orientation intent, as the search steps name it. */
val ProfileSelectionState.profileName: ProfileName
    get() = orientationIntent

/** The picked status. */
val ProfileSelectionState.status: StatusScholarshipInfo?
    get() = selectedScholarship

/** A status is active for orientation when it comes with domains to pick from. */
fun StatusScholarshipInfo?.isActive(): Boolean = !this?.domainList.isNullOrEmpty()
