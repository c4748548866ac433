/*
 * Drives the tag step of post creation: it loads the topic's tags through TagFilterViewModel,
 * shows one card per tag category, and lets the user pick tags for a category on
 * SearchCommunityFilterActivity. The ViewModel's state LiveData switches the spinner and the
 * cards, and each success rebinds every card from the ViewModel's per-category id sets. A card
 * click launches filterLauncher with that category's tags and current picks. Its result rewrites
 * the set and the card labels, then moves the current step from level to sector and from sector to
 * subject. When the host is a PostCreationActivity, its progress bar and submit button are updated
 * along the way.
 */
package app.community.tags

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import app.binding.TagCardsBinding
import app.ui4.applicationOf
import app.ui4.getSerializableCompat
import app.ui4.getSerializableExtraCompat
import app.ui4.showSnackbar
import base.request.ErrorStatus
import base.request.SuccessState
import base.request.LoadingState
import com.garrino.education.community.community.creation.PostCreationActivity
import com.garrino.education.community.community.creation.PostCreationTagCardView
import com.garrino.education.community.community.searchFilter.SearchCommunityFilterActivity
import community.filter.SearchCommunityFilterInput
import community.filter.SearchCommunityFilterOutput
import community.model.FilterType
import community.model.PostType
import com.garrino.education.community.community.creation.progressBar

class PostCreationTagsFragment : Fragment() {

    /** The tag groups a post asks for: school support (level, sector, subject) or orientation. */
    enum class SelectionType { PRIMARY, SECONDARY }

    companion object {
        val TAG: String = PostCreationTagsFragment::class.java.simpleName
    }

    /**
     * Read once, on first access; the arguments must hold a SelectionTab under TOPIC, or
     * requireArguments or the !! throws.
     */
    private val topic: SelectionTab by lazy {
        requireArguments().getSerializableCompat("TOPIC", SelectionTab::class.java)!!
    }
    /**
     * Same rule as topic, with a PostType under POST_TYPE.
     */
    val postType: PostType by lazy {
        requireArguments().getSerializableCompat("POST_TYPE", PostType::class.java)!!
    }
    /**
     * Set only between onCreateView and onDestroyView, so every use goes through ?. and does
     * nothing while no view exists.
     */
    private var binding: TagCardsBinding? = null

    /**
     * The factory builds the ViewModel with the topic only when none exists yet for this fragment;
     * after that the same instance, with its selections, outlives configuration changes.
     */
    val viewModel: TagFilterViewModel by viewModels(
        factoryProducer = {
            TagFilterViewModel.TagFilterViewModelFactory(
                applicationOf,
                topic,
            )
        })

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = TagCardsBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        // Cleared before super so the fragment keeps no reference to views once they are
        // destroyed.
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel.state.observe(viewLifecycleOwner) {
            when (it) {
                is ErrorStatus -> {
                    binding?.progressBar?.isVisible = false
                    // The snackbar goes on the host activity, and only when the error event
                    // returns a message.
                    it.error.getContentIfNotHandled()?.let { message -> activity?.showSnackbar(message) }
                }

                is LoadingState -> {
                    // The spinner is on and all four cards are hidden until the tags arrive.
                    binding?.progressBar?.isVisible = true
                    binding?.levelCard?.isVisible = false
                    binding?.sectorCard?.isVisible = false
                    binding?.subjectCard?.isVisible = false
                    binding?.orientationCategoryCard?.isVisible = false
                }

                is SuccessState -> {
                    binding?.progressBar?.isVisible = false
                    // Each card is shown or hidden again from the loaded tags and the current
                    // step, then the host rechecks its submit button.
                    bindCards()
                    (activity as? PostCreationActivity)?.updateSubmitVisibility()
                }
            }
        }

        // On first creation the tags are fetched; after recreation the retained ViewModel already
        // holds them, so the cards are rebuilt straight from it.
        if (savedInstanceState == null) {
            viewModel.loadPostTags(topic, postType)
        } else {
            bindCards()
        }
    }

    /**
     * Maps a category to its card; null or any other type gives null, so callers skip it.
     */
    private fun getCardForType(type: FilterType?): PostCreationTagCardView? {
        return when (type) {
            FilterType.LEVEL -> binding?.levelCard
            FilterType.SECTOR -> binding?.sectorCard
            FilterType.SUBJECT -> binding?.subjectCard
            FilterType.ORIENTATION -> binding?.orientationCategoryCard
            else -> null
        }
    }

    private fun setupTagCard(
        view: PostCreationTagCardView,
        type: FilterType
    ) {
        view.isVisible = true
        // The sets are read at click time, so picks made after setup are passed on; the filter
        // screen gets this category's catalog tags and its selected ids.
        view.setOnSelectTagClickListener {
            val selectedTags = when (type) {
                FilterType.LEVEL -> viewModel.levelTagNames
                FilterType.SECTOR -> viewModel.sectorTagNames
                FilterType.SUBJECT -> viewModel.subjectTagNames
                FilterType.ORIENTATION -> viewModel.orientationTagNames
                else -> throw IllegalStateException("Unexpected filter type in search tag $type")
            }
            val tagsOfSelectedType = viewModel.allTags.filter { it.category == type }
            filterLauncher.launch(
                SearchCommunityFilterInput(
                    ArrayList(tagsOfSelectedType),
                    selectedTags,
                    type,
                )
            )
        }

        // Advance the creation progress according to the card being shown
        val progress = when (type) {
            // Level sets the host bar to 50, sector to 66, and subject and orientation to 83; the
            // last card set up decides the value.
            FilterType.LEVEL -> 50
            FilterType.SECTOR -> 66
            else -> 83
        }
        (activity as? PostCreationActivity)?.binding?.progressBar?.progress = progress
    }

    private fun bindCards() {
        binding?.run {
            showTags(levelCard, FilterType.LEVEL)
            showTags(sectorCard, FilterType.SECTOR)
            showTags(subjectCard, FilterType.SUBJECT)
            showTags(orientationCategoryCard, FilterType.ORIENTATION)
        }
    }

    private fun showTags(view: PostCreationTagCardView, type: FilterType) {
        val tags = viewModel.getTagsOfType(type)
        // A category with no selected tags stays hidden unless it is the current step. For
        // example, on a load with selectedType null and empty sets every card is hidden, and once
        // selectedType is SECTOR the sector card shows with no labels.
        if (tags.isEmpty() && viewModel.selectedType != type) {
            view.isVisible = false
        } else {
            view.setSelectedTags(tags.map { it.label })
            setupTagCard(view, type)
        }
    }

    /**
     * Registered as a property initializer, since AndroidX requires registration before the
     * fragment is created.
     */
    private val filterLauncher: ActivityResultLauncher<SearchCommunityFilterInput> =
        registerForActivityResult(object :
            ActivityResultContract<SearchCommunityFilterInput, SearchCommunityFilterOutput?>() {

            override fun createIntent(
                context: Context,
                input: SearchCommunityFilterInput
            ): Intent {
                // Opens the community filter screen for a result
                val intent =
                    Intent(context, SearchCommunityFilterActivity::class.java)
                intent.putExtra("INPUT", input)
                return intent
            }

            override fun parseResult(
                resultCode: Int,
                intent: Intent?
            ): SearchCommunityFilterOutput? {
                // A cancelled or failed return gives null, which the callback ignores.
                return if (resultCode == Activity.RESULT_OK) {
                    intent?.getSerializableExtraCompat(
                        "RESULT_SEARCH_OUTPUT",
                        SearchCommunityFilterOutput::class.java
                    )
                } else {
                    null
                }
            }
        }, { result ->
            if (result != null) {
                // A deselection clears the current step; otherwise the step becomes the returned
                // category.
                if (result.isDeselected) {
                    viewModel.selectedType = null
                } else {
                    viewModel.selectedType = result.selectedType
                }
                when (result.selectedType) {
                    FilterType.LEVEL -> {
                        // Ids not found in allTags are dropped from the labels but still kept in
                        // the set below.
                        binding?.levelCard?.setSelectedTags(result.selectedChildTagIds.mapNotNull {
                            viewModel.allTags.firstOrNull { tag -> tag.id == it }?.label
                        })
                        // The set is replaced, not merged, so it matches the filter screen's
                        // latest picks.
                        viewModel.levelTagNames.clear()
                        viewModel.levelTagNames.addAll(result.selectedChildTagIds)
                    }

                    FilterType.SUBJECT -> {
                        binding?.subjectCard?.setSelectedTags(result.selectedChildTagIds.mapNotNull {
                            viewModel.allTags.firstOrNull { tag -> tag.id == it }?.label
                        })
                        viewModel.subjectTagNames.clear()
                        viewModel.subjectTagNames.addAll(result.selectedChildTagIds)
                    }

                    FilterType.SECTOR -> {
                        binding?.sectorCard?.setSelectedTags(result.selectedChildTagIds.mapNotNull {
                            viewModel.allTags.firstOrNull { tag -> tag.id == it }?.label
                        })
                        viewModel.sectorTagNames.clear()
                        viewModel.sectorTagNames.addAll(result.selectedChildTagIds)
                    }

                    FilterType.ORIENTATION -> {
                        binding?.orientationCategoryCard?.setSelectedTags(result.selectedChildTagIds.mapNotNull {
                            viewModel.allTags.firstOrNull { tag -> tag.id == it }?.label
                        })
                        viewModel.orientationTagNames.clear()
                        viewModel.orientationTagNames.addAll(result.selectedChildTagIds)
                    }

                    else -> {}
                }
                // A pick on the current step moves it on, level to sector, then sector to subject,
                // and sets up the next card.
                val next = mapOf(FilterType.LEVEL to FilterType.SECTOR, FilterType.SECTOR to FilterType.SUBJECT)[viewModel.selectedType]
                // For example, a level result that is not deselected leaves selectedType at LEVEL,
                // so next is SECTOR: the sector card is set up and the bar goes to 66. A subject,
                // orientation or deselected result finds no entry, and the step stays where it is.
                if (next != null) { viewModel.selectedType = next; getCardForType(next)?.let { setupTagCard(it, next) } }
                (activity as? PostCreationActivity)?.updateSubmitVisibility()
            }
        })
}
