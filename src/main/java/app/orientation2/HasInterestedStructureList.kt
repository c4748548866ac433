/*
 * Reports whether the school list matching the profile, fetched without forcing a refresh, has any
 * entry.
 */
package app.orientation2

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun OrientationRepositoryImpl.hasInterestedStructureList() =
    withContext(Dispatchers.IO) {
        getStructureDataList(false).isNotEmpty()
    }
