/*
 * Registers the user with the GraphQL backend on the IO dispatcher, sending a freshly fetched
 * profile together with a single fixed structure id.
 */
package app.orientation2

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun OrientationRepositoryImpl.createUserInOrientationBO() {
    withContext(Dispatchers.IO) {
        val profile = userProfileRepository.getProfile(true)
        // When the package info is unavailable, the interpolation yields "android_null".
        val sourceId = "android_${context.packageManager?.getPackageInfo(context.packageName, 0)?.versionName}"
        // Appending the epoch millis makes the request id differ between calls.
        val requestId = "${sourceId}-${System.currentTimeMillis()}"
        val structureIds = listOf("49b54a61-2aba-436a-a958-ca4b28c0c2b9")
        val userInput = profile.mapProfile()
        graphQLService.createUser(
            sourceId,
            requestId,
            structureIds,
            userInput,
        )
    }
}
