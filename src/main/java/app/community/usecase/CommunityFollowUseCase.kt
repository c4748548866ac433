/*
 * Holds the community repository and passes one fetch by post id straight to it, with no logic of
 * its own.
 */
package app.community.usecase

import communitydomain.CommunityRepository as CommunityService

class CommunityFollowUseCase(
    val communityRepository: CommunityService,
) {

    /** The post [postId], in full. */
    suspend fun fetchCommunityDetail(postId: String) = communityRepository.fetchCommunityDetail(postId)
}
