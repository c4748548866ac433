/*
 * Fetches diploma names matching the search text from the profile service on the IO dispatcher.
 */
package app.orientation2

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun OrientationRepositoryImpl.getDiplomaSuggestionList(search: String) =
    withContext(Dispatchers.IO) {
        profileService.value.getDiplomaNames(search)
    }
