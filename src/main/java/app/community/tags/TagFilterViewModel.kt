/*
 * Holds the state of the post tag step: the loaded tag catalog in allTags, one set of selected tag
 * ids per category, and selectedType for the step being filled. loadPostTags runs getTags through
 * BaseViewModel's executeWithStatusUpdate, and each status it reports lands in state through
 * updateTags. PostCreationTagsFragment observes that state, reads the sets through getTagsOfType
 * and rewrites them when the filter screen returns.
 */
package app.community.tags

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.community.usecase.CommunityNotificationUseCase
import base.request.BaseViewModel
import base.request.Result
import base.request.UiState
import com.garrino.education.community.EducationApplication
import community.model.FilterType
import community.model.PostType
import community.model.Tag

class TagFilterViewModel(
    app: EducationApplication,
    var postTopic: SelectionTab,
    private val getPostTagList: CommunityNotificationUseCase
) : BaseViewModel(app) {

    companion object {
        /**
         * Groups the categories of the two topics: three for school support and one for
         * orientation.
         */
        val primaryTagTypes = listOf(FilterType.LEVEL, FilterType.SECTOR, FilterType.SUBJECT)
        val orientationTagTypes = listOf(FilterType.ORIENTATION)
    }

    /**
     * Only updateTags writes it; the view sees it through the read-only state.
     */
    private val stateLiveData: MutableLiveData<UiState<Result<Unit>>> = MutableLiveData()
    val state: LiveData<UiState<Result<Unit>>> = stateLiveData

    /**
     * These sets hold tag ids, not labels, and are compared against Tag.id; a HashSet collapses
     * duplicates, and the fragment clears and refills each set from a filter result.
     */
    val levelTagNames = hashSetOf<String>()
    val sectorTagNames = hashSetOf<String>()
    val subjectTagNames = hashSetOf<String>()
    val orientationTagNames = hashSetOf<String>()

    /**
     * The topic's catalog: the fragment looks tags up here by id for card labels and filters them
     * by category for the filter screen.
     */
    var allTags = arrayListOf<Tag>()

    var selectedTag: Tag? = null
    /**
     * The category whose card is the current step; null when none is.
     */
    var selectedType: FilterType? = null

    fun loadPostTags(postTopic: SelectionTab, postType: PostType) {
        executeWithStatusUpdate(
            { getTags(postTopic, postType) },
            { status -> updateTags(status) }
        )
    }

    /**
     * Keeps catalog order and returns a fresh list. For example, allTags [L1 level, S1 sector, L2
     * level] with levelTagNames {L2, L3} gives [L2], because L3 is not in the catalog. Types other
     * than the four give an empty list.
     */
    fun getTagsOfType(tagType: FilterType): ArrayList<Tag> {
        val tmpList = arrayListOf<Tag>()
        allTags.forEach { tag ->
            if (tag.category == tagType) {
                when (tag.category) {
                    FilterType.LEVEL -> {
                        if (levelTagNames.contains(tag.id)) {
                            tmpList.add(tag)
                        }
                    }

                    FilterType.SECTOR -> {
                        if (sectorTagNames.contains(tag.id)) {
                            tmpList.add(tag)
                        }
                    }

                    FilterType.SUBJECT -> {
                        if (subjectTagNames.contains(tag.id)) {
                            tmpList.add(tag)
                        }
                    }

                    FilterType.ORIENTATION -> {
                        if (orientationTagNames.contains(tag.id)) {
                            tmpList.add(tag)
                        }
                    }

                    else -> {}
                }
            }
        }
        return tmpList
    }

    /** The tag use case, under the name the tag fetch reads. */
    val postTagListUseCase: CommunityNotificationUseCase get() = getPostTagList

    /** The tag group of the topic: level/sector/subject for school support, else orientation. */
    val selectionType: PostCreationTagsFragment.SelectionType
        get() = when (postTopic) {
            PostTopic.SCHOLAR_SUPPORT -> PostCreationTagsFragment.SelectionType.PRIMARY
            PostTopic.ORIENTATION -> PostCreationTagsFragment.SelectionType.SECONDARY
        }

    /**
     * Loads the tags of [topic] for a post of [postType] and preselects its categories
     * ([FetchTagListSuspendLambda]).
     */
    suspend fun getTags(topic: SelectionTab, postType: PostType) =
        FetchTagListSuspendLambda(this, topic, postType).invoke()

    /** Publishes a status of the tag loading to the tags step. */
    @Suppress("UNCHECKED_CAST")
    fun updateTags(status: Any?) {
        // Only the UiState class is checked at runtime; its type arguments are not.
        stateLiveData.value = status as UiState<Result<Unit>>
    }

    /** Runs [request] in viewModelScope and hands each status to [onStatus]. */
    fun execute(request: suspend () -> Any, onStatus: (UiState<Any>) -> Unit) =
        executeWithStatusUpdate(request, onStatus)

    /**
     * Ignores modelClass and builds a TagFilterViewModel with a new CommunityNotificationUseCase
     * over the application's cacheSource.
     */
    class TagFilterViewModelFactory(
        private val application: EducationApplication,
        private val initialTopic: SelectionTab
    ) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return TagFilterViewModel(
                application,
                initialTopic,
                getPostTagList = CommunityNotificationUseCase(application.cacheSource),
            ) as T
        }
    }
}
