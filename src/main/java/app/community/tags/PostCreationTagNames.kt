package app.community.tags

import community.filter.SearchCommunityFilterOutput
import community.model.FilterType
import community.model.Tag
import communitydomain.CommunityRepository

/*
 * Names the tags step (PostCreationTagsFragment and its tag fetch) reads from the filter screen's
 * result and from the community repository.
 */

/** The category the filter screen was opened for. */
internal val SearchCommunityFilterOutput.selectedType: FilterType get() = filterType

/** The ids of the tags chosen in that category. */
internal val SearchCommunityFilterOutput.selectedChildTagIds: Set<String> get() = selectedFilterIdSet

/** No tag of the category is chosen any more. */
internal val SearchCommunityFilterOutput.isDeselected: Boolean get() = selectedFilterIdSet.isEmpty()

/** The tags of the given categories that a new post can carry. */
internal suspend fun CommunityRepository.getTagList(types: List<FilterType>): List<Tag> =
    getPostTagList(ArrayList(types))

/** The community repository, under the name the post submission reads. */
internal val app.community.usecase.CommunityJoinUseCase.remoteDataSource: CommunityRepository
    get() = communityRepository

/** Publishes a post with [tags] and the images copied to [files]. */
internal suspend fun CommunityRepository.createPost(
    title: String,
    body: String,
    tags: List<Tag>,
    files: List<java.io.File>,
) = createPost(title, body, ArrayList(tags), files.mapTo(ArrayList()) { it.path })

/** The tag cards of the tags step, one per category. */
internal val app.binding.TagCardsBinding.levelCard get() = firstTagCard
internal val app.binding.TagCardsBinding.sectorCard get() = secondTagCard
internal val app.binding.TagCardsBinding.subjectCard get() = thirdTagCard
internal val app.binding.TagCardsBinding.orientationCategoryCard get() = fourthTagCard
