/*
 * Records premium access (false if the check throws), then returns the subject's paper-summary
 * flow.
 */
package solbenix

import content.SolbeNix
import kotlinx.coroutines.flow.Flow

internal suspend fun SolbeNixListViewModel.loadSolbeNixList(): Flow<List<SolbeNix>> {
    hasPremiumAccess = try {
        isPremium()
    } catch (e: Exception) {
        false
    }

    return getSolbeNixList.solbeNixRepository.getPaperSummaries(subjectId)
}
