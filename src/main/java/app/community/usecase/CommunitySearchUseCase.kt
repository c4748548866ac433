package app.community.usecase

import communitydomain.CommunityRepository as CommunityService

/**
 * Holds only the CommunityService; no behavior is defined here.
 */
class CommunitySearchUseCase(
    val communityRepository: CommunityService,
) {

    /** One page of the responses to the post [postId]; a null cursor asks for the first page. */
    suspend fun deleteComment(postId: String, pageCursor: String?) =
        communityRepository.deleteComment(postId, pageCursor)
}
