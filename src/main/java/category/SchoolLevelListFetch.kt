/*
 * Loads four fixed school level categories at the same time in the caller's scope and returns the
 * results in the order listed.
 */
package category
import com.garrino.education.community.R

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

internal class SchoolLevelListFetch(private val repository: CategoryRepositoryImpl) {

    // Loads the school level categories in parallel
    suspend operator fun invoke(coroutineScope: CoroutineScope) = coroutineScope.run {
        // awaitAll suspends until every fetch finishes and rethrows if any of them fails. The
        // second and third calls pass a localized label, while the first and fourth pass null.
        listOf(async { repository.getCategory("6373a4f92d6e8495a1dbd886", null) },
            async { repository.getCategory("600eab3e8bc486d4220437ab",
                repository.context.getString(R.string.about_middle_school)) },
            async { repository.getCategory("600eaacf8bc486d422039a2f",
                repository.context.getString(R.string.high_see_less)) },
            async { repository.getCategory("6373b2eb2d6e8495a1e5ca04", null) })
            .let { fetchList -> if (fetchList.isEmpty()) emptyList() else fetchList.awaitAll() }
    }
}
