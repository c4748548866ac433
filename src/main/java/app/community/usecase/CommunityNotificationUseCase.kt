package app.community.usecase

import communitydomain.CommunityRepository as CommunityService

/**
 * Holds only the CommunityService; no behavior is defined here.
 */
class CommunityNotificationUseCase(
    val communityRepository: CommunityService,
) {

    /** The repository, under the name the post creation screens read it by. */
    val repository: CommunityService get() = communityRepository
}
