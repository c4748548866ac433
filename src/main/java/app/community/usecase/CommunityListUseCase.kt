package app.community.usecase

import communitydomain.CommunityRepository as CommunityService

/**
 * Holds only the CommunityService; no behavior is defined here.
 */
class CommunityListUseCase(
    val communityRepository: CommunityService,
) {

    /** Sends [clapCount] claps to the post [postId] and returns its clap count after them. */
    suspend fun loadPosts(postId: String, clapCount: Int) = communityRepository.loadPosts(postId, clapCount)
}
