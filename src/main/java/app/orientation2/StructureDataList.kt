/*
 * Fetches the schools matching the user's profile. It derives an intent from the orientation
 * answers and translates the formation type and level into labels. It then queries GraphQL with
 * each profile field as an optional input. Without a diploma or job intent, no request is made and
 * the result is empty. Both the shuffled short list and the interest check below build on this
 * result.
 */
package app.orientation2

import com.apollographql.apollo3.api.Optional
import app.school.GetSchoolListQuery.GetSchool
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import user.form.GetSchoolInputs
import user.form.IntentType

internal suspend fun OrientationRepositoryImpl.getStructureDataList(forceRefresh: Boolean): List<GetSchool> =
    withContext(Dispatchers.IO) {
        val user = userProfileRepository.getProfile(forceRefresh)
        val statusRelatedInfo = user.statusRelatedProfileInfo

        // Diploma wins when both diploma and job are filled in; blank strings count as missing.
        val knownsIntent = when {
            !statusRelatedInfo.orientationIntent.diploma.isNullOrBlank() -> {
                IntentType.Diploma
            }
            !statusRelatedInfo.orientationIntent.job.isNullOrBlank() -> {
                IntentType.Job
            }
            else -> {
                null
            }
        }

        val formationType = OrientationLabels.toLabel(
            statusRelatedInfo.formationType
        )

        // The level name is resolved together with the selected diploma id, which may be null;
        // without a selected level, no lookup is made.
        val level = statusRelatedInfo.selectedLevel?.let {
            profileService.value.getLevelName(
                it.id,
                statusRelatedInfo.selectedDiploma?.id
            )
        }

        if (knownsIntent != null) {
            // presentIfNotNull leaves null values Absent, so only filled profile fields are sent;
            // the phone is always omitted. forceRefresh is passed through to the query.
            graphQLService.getSchoolList(
                GetSchoolInputs(
                    intent = knownsIntent,
                    formationType = Optional.presentIfNotNull(formationType),
                    city = Optional.presentIfNotNull(user.city),
                    level = Optional.presentIfNotNull(level),
                    job = Optional.presentIfNotNull(statusRelatedInfo.orientationIntent.job),
                    diploma = Optional.presentIfNotNull(statusRelatedInfo.orientationIntent.diploma),
                    zipcode = Optional.presentIfNotNull(user.postcode),
                    sector = Optional.presentIfNotNull(statusRelatedInfo.selectedTypeCode),
                    specialities = Optional.presentIfNotNull(statusRelatedInfo.selectedTypeLabel?.let { listOf(it) }),
                    firstname = Optional.presentIfNotNull(statusRelatedInfo.orientationIntent.firstName),
                    lastname = Optional.presentIfNotNull(statusRelatedInfo.orientationIntent.lastName),
                    phone = Optional.Absent,
                ),
                forceRefresh,
            ).filter { it.id != "b2337f20-fd93-43fb-9344-9a3c9f055b6d" } // This school is never listed
        } else { // No known intent
            emptyList()
        }
    }
