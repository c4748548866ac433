/*
 * Records a contact request on the IO dispatcher. It stamps the time in private preferences, then
 * refreshes the profile and sends it to the backend with the chosen structures. When a scholarship
 * is selected, it also logs a lead event through AppsFlyer.
 */
package app.orientation2

import android.content.Context
import com.appsflyer.AppsFlyerLib
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun OrientationRepositoryImpl.sendLead(
    selectedStructure: ArrayList<String>,
) {
    withContext(Dispatchers.IO) {
        val contactRequestClickHistory =
            context.getSharedPreferences(
                "ORIENTATION_PREFERENCES",
                Context.MODE_PRIVATE
            )

        // apply() writes asynchronously, so the timestamp may not be on disk yet when the backend
        // request below starts.
        contactRequestClickHistory
            .edit()
            .putLong(
                "LAST_CONTACT_REQUEST_TIMESTAMP",
                    System.currentTimeMillis()
            )
            .apply()

        val profile = userProfileRepository.getProfile(true)
        val sourceId = "android_${context.packageManager?.getPackageInfo(context.packageName, 0)?.versionName}"
        val requestId = "${sourceId}-${System.currentTimeMillis()}"
        val userInput = profile.mapProfile()
        graphQLService.createUser(
            sourceId,
            requestId,
            selectedStructure,
            userInput,
        )

        // The event name joins the scholarship and level ids, e.g. "lead_X_seconde". A missing
        // level puts "null" into the name.
        if (profile.statusRelatedProfileInfo.selectedScholarship?.id != null) {
            val additionalEventValues = HashMap<String, Any>()

            val level = profile.statusRelatedProfileInfo.selectedLevel
            // Revenue is 1 for the seconde level and 5 for any other or missing level.
            val revenue = when (level?.id) {
                "seconde" -> 1
                else -> 5
            }

            additionalEventValues["af_revenue"] = revenue

            with(AppsFlyerLib.getInstance()) {
                logEvent(
                    context,
                    "lead_${profile.statusRelatedProfileInfo.selectedScholarship?.id}_${level?.id}",
                    additionalEventValues
                )
            }
        }
    }
}
