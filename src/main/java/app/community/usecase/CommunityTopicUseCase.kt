package app.community.usecase

import communitydomain.CommunityRepository as CommunityService
import community.model.Tag

/**
 * Holds only the CommunityService; no behavior is defined here.
 */
class CommunityTopicUseCase(
    val communityRepository: CommunityService,
) {

    /** One page of the feed, filtered by [items]; a null cursor asks for the first page. */
    suspend fun uploadAttachments(items: ArrayList<Tag>, pageCursor: String?) =
        communityRepository.uploadAttachments(items, pageCursor)
}
