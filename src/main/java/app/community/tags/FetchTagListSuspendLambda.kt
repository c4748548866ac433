/*
 * Loads the tags for one topic into the view model. It records the topic and fetches that topic's
 * tag types plus the post type tags. It keeps the non post type tags as choices and preselects the
 * post type tag that matches the given post type.
 */
package app.community.tags

import base.request.Result
import app.community.tags.TagFilterViewModel as PostCreationTagSelectionViewModel
import community.model.FilterType
import community.model.PostType
import community.model.Tag

/**
 * Loads the tags of the selected topic, keeps every tag that is not a post type tag
 * and selects the post type tag matching [selectedPostType].
 */
class FetchTagListSuspendLambda(
    private val viewModel: PostCreationTagSelectionViewModel,
    private val selectedTab: PostTopic,
    private val selectedPostType: PostType,
) : suspend () -> Result<Unit> {

    override suspend fun invoke(): Result<Unit> {
        viewModel.postTopic = selectedTab

        // Any other topic returns right after postTopic is set, so allTags, selectedTag and
        // selectedType stay unchanged.
        val tagTypes: List<FilterType> = when (selectedTab) {
            PostTopic.SCHOLAR_SUPPORT -> PostCreationTagSelectionViewModel.primaryTagTypes + FilterType.POST_TYPE
            PostTopic.ORIENTATION -> PostCreationTagSelectionViewModel.orientationTagTypes + FilterType.POST_TYPE
            else -> return Result(Unit)
        }

        val allTagsFromRepo: List<Tag> = viewModel.postTagListUseCase.repository.getTagList(tagTypes)

        viewModel.allTags = ArrayList(allTagsFromRepo.filterNot { it is Tag.PostTypeTag })

        // This stays null when no post type tag matches.
        viewModel.selectedTag = allTagsFromRepo.firstOrNull { tag ->
            tag is Tag.PostTypeTag && tag.postType == selectedPostType
        }

        viewModel.selectedType = when (selectedTab) {
            PostTopic.SCHOLAR_SUPPORT -> FilterType.LEVEL
            PostTopic.ORIENTATION -> FilterType.ORIENTATION
            else -> FilterType.LEVEL
        }

        return Result(Unit)
    }
}
