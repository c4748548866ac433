/*
 * Only holds the community repository as a public property; it declares no methods.
 */
package app.community.usecase

import communitydomain.CommunityRepository as CommunityService

class CommunityJoinUseCase(
    val communityRepository: CommunityService,
)
