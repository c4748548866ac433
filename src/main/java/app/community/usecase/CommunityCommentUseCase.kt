package app.community.usecase

import communitydomain.CommunityRepository as CommunityService

/**
 * Holds only the CommunityService; no behavior is defined here.
 */
class CommunityCommentUseCase(
    val communityRepository: CommunityService,
) {

    /** The repository, under the name the filter screen reads it by. */
    val repository: CommunityService get() = communityRepository
}
