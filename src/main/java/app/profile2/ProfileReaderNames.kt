/*
 * Builds the scholarship profile model from server values through top-level functions that share
 * the model classes' names but take the reader's parameter names and pass each to the matching
 * constructor argument. The model nests from the profile down: a ProfileSelectionState holds the
 * statuses, each status holds levels and sectors, levels hold diplomas, and diplomas hold
 * specialities. The inner values must be built before the ones that hold them. At every level the
 * server slug becomes the model id.
 */
package app.profile2

import app.country.Country
import app.scholarship.DiplomaInfo
import app.scholarship.LevelInfo
import app.scholarship.ProfileName
import app.scholarship.ProfileOptionInfo
import app.scholarship.ProfileSelectionState
import app.scholarship.ScholarshipProfile
import app.scholarship.SectorInfo
import app.scholarship.SpecialityInfo
import app.scholarship.StatusScholarshipInfo
import app.search.result.FormationType

// The profile model under the names the profile reader (PseudoStore) builds it with: the server's
// slugs are the ids, and each list is copied into the model's own.

/** The profile as read from the user: the user's first and last name, and the zip code. */
internal fun ScholarshipProfile(
    email: String,
    pseudo: String?,
    isNewsletterSubscribed: Boolean?,
    firstname: String?,
    lastname: String?,
    country: Country?,
    zipCode: String?,
    profileSelectionState: ProfileSelectionState,
) = ScholarshipProfile(
    email = email,
    displayName = pseudo,
    statusRelatedProfileInfo = profileSelectionState,
    consent = isNewsletterSubscribed,
    street = firstname,
    postcode = lastname,
    nationalityInfo = country,
    city = zipCode,
)

/** The choices as read from the user's situation: the target city and the phone number. */
internal fun ProfileSelectionState(
    statuses: List<StatusScholarshipInfo>,
    profileName: ProfileName,
    selectedStatusSlug: String?,
    selectedLevelSlug: String?,
    selectedDiplomaSlug: String?,
    selectedSpecialitiesSlug: List<String>,
    selectedDomainSlug: String?,
    selectedSectorsSlug: List<String>,
    typeFormation: FormationType?,
    city: String?,
    phone: String?,
    isExternalCandidate: Boolean?,
) = ProfileSelectionState(
    scholarshipInfoList = ArrayList(statuses),
    orientationIntent = profileName,
    initialScholarshipId = selectedStatusSlug,
    initialLevelId = selectedLevelSlug,
    initialDiplomaId = selectedDiplomaSlug,
    initialSpecialityIdList = selectedSpecialitiesSlug,
    initialSectorId = selectedDomainSlug,
    initialSectorIdList = selectedSectorsSlug,
    formationType = typeFormation,
    selectedTypeCode = city,
    selectedTypeLabel = phone,
    externalCandidateChoice = isExternalCandidate,
)

/**
 * The levels are copied into a new ArrayList here, but the sectors list is passed on as given.
 * isExternalCandidateAllowed becomes showExternalCandidateChoice.
 */
internal fun StatusScholarshipInfo(
    slug: String,
    label: String?,
    levels: List<LevelInfo>,
    sectors: List<SectorInfo>,
    isExternalCandidateAllowed: Boolean,
) = StatusScholarshipInfo(
    id = slug,
    label = label,
    levelList = ArrayList(levels),
    domainList = sectors,
    showExternalCandidateChoice = isExternalCandidateAllowed,
)

/**
 * The diplomas are copied into a new ArrayList, which becomes diplomaList.
 */
internal fun LevelInfo(slug: String, label: String?, diplomas: List<DiplomaInfo>) =
    LevelInfo(id = slug, label = label, diplomaList = ArrayList(diplomas))

/**
 * The options of this sector group are copied into a new ArrayList, which becomes sectorList.
 */
internal fun SectorInfo(slug: String, label: String?, sectors: List<ProfileOptionInfo>) =
    SectorInfo(id = slug, label = label, sectorList = ArrayList(sectors))
/**
 * Unlike the level and sector builders, this passes the specialities list on as given, without
 * copying it here.
 */
internal fun DiplomaInfo(slug: String, label: String?, specialities: List<SpecialityInfo>) =
    DiplomaInfo(id = slug, label = label, specialityList = specialities)

/**
 * A leaf choice with no nested list; the label may be null.
 */
internal fun SpecialityInfo(slug: String, label: String?) = SpecialityInfo(id = slug, label = label)

/**
 * Same shape as SpecialityInfo: the slug becomes the id, and the label is kept even when null.
 */
internal fun ProfileOptionInfo(slug: String, label: String?) = ProfileOptionInfo(id = slug, label = label)
