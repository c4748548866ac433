package app.community.usecase

import app.community.CommunityService

/**
 * Holds only the CommunityService; no behavior is defined here.
 */
class CommunityFollowUseCase(
    val communityRepository: CommunityService,
)
