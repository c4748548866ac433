/*
 * Builds the short structure list after a forced refresh. Target schools come first, then premium,
 * then the rest, and each group is shuffled, so the order within a group changes between calls.
 */
package app.orientation2

import app.school.GetSchoolListQuery.GetSchool
import app.search.result.StructureShort
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun OrientationRepositoryImpl.getStructureList() =
    withContext(Dispatchers.IO) {
        val list = getStructureDataList(forceRefresh = true)

        val sortedList = mutableListOf<GetSchool>()
        sortedList.addAll(list.filter { it.isTarget }.shuffled())
        // Premium schools that are also targets are excluded here, so each school appears only
        // once.
        sortedList.addAll(list.filter { it.isPremium && !it.isTarget }.shuffled())
        sortedList.addAll(list.filter { !it.isTarget && !it.isPremium }.shuffled())

        // Logos not starting with http are mapped to null.
        sortedList.map { data ->
            StructureShort(
                id = data.id,
                name = data.name,
                imageUrl = data.logo?.takeIf { it.startsWith("http") },
                isTarget = data.isTarget,
            )
        }
    }
