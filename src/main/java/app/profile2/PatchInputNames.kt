package app.profile2

import app.api.NewslettersInput
import app.api.OrientationServiceInput
import app.api.SituationInput
import app.api.UserPatchInput
import app.api.AddressInput
import app.api.ServicesPatchInput
import app.community.graphql.UserQuery
import com.apollographql.apollo3.api.Optional

// The patch inputs under the names the profile writer (UserProfileRepositoryImpl) builds them
// with. Each field goes to the server field the profile reader (PseudoStore) reads it back from.

/** The situation: the status, level, diploma, ... slugs picked on the form. */
internal fun SituationInput(
    currentSchoolYear: Int,
    hasSkippedJourney: Optional<String?>,
    parsingScholarship: Optional<String?>,
    parsingLevel: Optional<String?>,
    parsingDiploma: Optional<String?>,
    parsingSpecialities: Optional<List<String>?>,
    parsingSector: Optional<String?>,
    parsingSectors: Optional<List<String>?>,
    parsingExternalID: Optional<Boolean?>,
) = SituationInput(
    year = currentSchoolYear,
    version = hasSkippedJourney,
    status = parsingScholarship,
    level = parsingLevel,
    diploma = parsingDiploma,
    specialities = parsingSpecialities,
    domain = parsingSector,
    sectors = parsingSectors,
    externalCandidate = parsingExternalID,
)

/** The orientation service: the target city, the target diploma and job, the formation type. */
internal fun OrientationServiceInput(
    type: Optional<String>,
    firstName: Optional<String>,
    lastName: Optional<String>,
    studyLevel: Optional<String>,
) = OrientationServiceInput(
    targetCity = type,
    targetDiploma = firstName,
    targetProfession = lastName,
    typeFormation = studyLevel,
)

/** The newsletter consent. */
internal fun NewslettersInput(notifications: Optional<Boolean>) = NewslettersInput(garriNo = notifications)

/** The user patch: first name, last name and phone, then the address, situation, newsletters, services. */
internal fun UserPatchInput(
    profilePhotoLink: Optional<String>,
    phone: Optional<String>,
    userRoleCode: Optional<String>,
    address: Optional<AddressInput>,
    situation: Optional<SituationInput>,
    newsletters: Optional<NewslettersInput>,
    services: Optional<ServicesPatchInput>,
) = UserPatchInput(
    firstName = profilePhotoLink,
    lastName = phone,
    phone = userRoleCode,
    address = address,
    situation = situation,
    newsletters = newsletters,
    services = services,
)

/** The newsletter consent, as the profile reader names it. */
internal val UserQuery.Newsletters.subscribed: Boolean?
    get() = garriNo

/** The level slug, as the patch writer reads it back. */
internal val SituationInput.parsingLevel: Optional<String?>
    get() = level
