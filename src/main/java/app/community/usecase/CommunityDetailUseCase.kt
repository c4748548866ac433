package app.community.usecase

import communitydomain.CommunityRepository as CommunityService

/**
 * Holds only the CommunityService; no behavior is defined here.
 */
class CommunityDetailUseCase(
    val communityRepository: CommunityService,
) {

    /** Sends the claps given to responses and returns each response's clap count after them. */
    suspend fun updateProfile(claps: HashMap<String, Int>) = communityRepository.updateProfile(claps)
}
