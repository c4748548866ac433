/*
 * Shows a screen of feed filters grouped by category and returns the ones the user picked to the
 * caller. The filter list is loaded through the view model, which publishes it as loading, success
 * or error state. Adapter callbacks edit the view model's per-category selections and then
 * republish the items. A category can also be opened in a separate search screen, whose result
 * goes to FilterResultObserver. On submit, the selected ids are matched against the loaded filters
 * and returned under "RESULT_FILTER_LIST".
 */
package com.garrino.education.community.community.feed.filter
import com.garrino.education.community.R

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import app.binding.AppBarListBinding
import app.feed.listeners.FilterResultObserver
import app.feed.listeners.SectionDividerDecoration
import community.model.FilterType as FeedFilterType
import base.request.ErrorStatus
import base.request.SuccessState
import base.request.LoadingState
import base.request.UiState
import community.filter.SearchCommunityFilterInput
import app.ui4.ScrollElevationController
import app.ui4.getEducationApplication
import app.ui4.showSnackbar

class FilterFeedActivity : AppCompatActivity() {
    /**
     * Ids passed in by the caller, read once on first access. The extra must be present, because a
     * missing one makes the non-null cast fail.
     */
    private val selectedFilterIds: ArrayList<String> by lazy {
        intent?.getSerializableExtra("SELECTED_FILTER_ID_LIST") as ArrayList<String>
    }

    internal val binding: AppBarListBinding by lazy {
        AppBarListBinding.inflate(layoutInflater, null, false)
    }

    val viewModel: FilterFeedViewModel by viewModels {
        FilterFeedViewModel.FilterFeedViewModelFactory(getEducationApplication())
    }

    /**
     * Every callback edits selection state held in the view model, then calls publishItems so the
     * list is rebuilt from that state.
     */
    private val adapter: FilterListAdapter by lazy {
        FilterListAdapter(
            context = this,
            onSectionToggle = { category, expand ->
                if (expand) viewModel.expandedTypes.add(category)
                else viewModel.expandedTypes.remove(category)
                viewModel.publishItems()
            },
            onSectionSelectAll = { category ->
                when (category) {
                    // Select-all clears the category's selection rather than adding every id. The
                    // two single-value categories reset to null instead.
                    FeedFilterType.LEVEL -> viewModel.selectedLevels.clear()
                    FeedFilterType.SUBJECT -> viewModel.selectedSubjects.clear()
                    FeedFilterType.SECTOR -> viewModel.selectedSectors.clear()
                    FeedFilterType.ORIENTATION -> viewModel.selectedOrientations.clear()
                    FeedFilterType.HAS_RESPONSE -> viewModel.selectedHasResponse = null
                    FeedFilterType.POST_TYPE -> viewModel.selectedPostType = null
                }

                viewModel.publishItems()
            },
            onSectionFilterSearch = { category ->
                val initialSelection = when (category) {
                    FeedFilterType.LEVEL -> viewModel.selectedLevels
                    FeedFilterType.SUBJECT -> viewModel.selectedSubjects
                    FeedFilterType.SECTOR -> viewModel.selectedSectors
                    FeedFilterType.ORIENTATION -> viewModel.selectedOrientations
                    // The two single-value categories are wrapped into a one-element set, or an
                    // empty set when nothing is chosen. This gives the search screen the same
                    // input shape as the multi-select categories.
                    FeedFilterType.HAS_RESPONSE -> viewModel.selectedHasResponse?.let { hashSetOf(it) }
                        ?: HashSet()

                    FeedFilterType.POST_TYPE -> viewModel.selectedPostType?.let { hashSetOf(it) }
                        ?: HashSet()
                }

                // Filter by category
                val availableFilters = viewModel.filters.filter {
                    it.category == category
                }

                searchFilterLauncher.launch(
                    SearchCommunityFilterInput(
                        ArrayList(availableFilters),
                        initialSelection,
                        category
                    )
                )
            },
            onFilterToggle = { tag, select ->
                val filterId = tag.id

                if (select) {
                    // The four multi-select categories keep a set of ids. HAS_RESPONSE and
                    // POST_TYPE hold one id, so selecting a new tag replaces the previous one.
                    when (tag.category) {
                        FeedFilterType.LEVEL -> viewModel.selectedLevels.add(filterId)
                        FeedFilterType.SUBJECT -> viewModel.selectedSubjects.add(filterId)
                        FeedFilterType.SECTOR -> viewModel.selectedSectors.add(filterId)
                        FeedFilterType.ORIENTATION -> viewModel.selectedOrientations.add(filterId)
                        FeedFilterType.HAS_RESPONSE -> viewModel.selectedHasResponse = filterId
                        FeedFilterType.POST_TYPE -> viewModel.selectedPostType = filterId
                    }
                } else {
                    when (tag.category) {
                        FeedFilterType.LEVEL -> viewModel.selectedLevels.remove(filterId)
                        FeedFilterType.SUBJECT -> viewModel.selectedSubjects.remove(filterId)
                        FeedFilterType.SECTOR -> viewModel.selectedSectors.remove(filterId)

                        FeedFilterType.ORIENTATION -> viewModel.selectedOrientations.remove(
                            filterId
                        )

                        // The value is cleared only when the deselected tag is the current one.
                        // Deselecting a tag that was already replaced leaves the newer choice in
                        // place.
                        FeedFilterType.HAS_RESPONSE -> if (viewModel.selectedHasResponse == filterId) viewModel.selectedHasResponse =
                            null

                        FeedFilterType.POST_TYPE -> if (viewModel.selectedPostType == filterId) viewModel.selectedPostType =
                            null
                    }
                }
                viewModel.publishItems()
            }
        )
    }

    private val elevationHelper by lazy { ScrollElevationController() }
    /**
     * Registered as a field initializer, so registration happens before the activity starts, as
     * the activity-result API requires.
     */
    private val searchFilterLauncher =
        registerForActivityResult(SearchFilterContract(), FilterResultObserver(this))

    /**
     * Up navigation finishes without building a result here, so the caller gets whatever result
     * was set earlier, if any.
     */
    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }

    /** The listeners' name for returning the selected filters. */
    internal fun applyFilters() = returnSelectedFilters()

    /**
     * The result is built from the loaded filters, not from the raw id sets. A filter is kept only
     * when its id is selected within its own category. For example, with selectedLevels = {"a"}, a
     * LEVEL filter "a" is returned but a SUBJECT filter "a" is not.
     */
    private fun returnSelectedFilters() {
        val intent = Intent()
        val selectedFilters = viewModel.filters.filter {
            (it.category == FeedFilterType.POST_TYPE && viewModel.selectedPostType == it.id) ||
                    (it.category == FeedFilterType.HAS_RESPONSE && viewModel.selectedHasResponse == it.id) ||
                    (it.category == FeedFilterType.LEVEL && it.id in viewModel.selectedLevels) ||
                    (it.category == FeedFilterType.SECTOR && it.id in viewModel.selectedSectors) ||
                    (it.category == FeedFilterType.SUBJECT && it.id in viewModel.selectedSubjects) ||
                    (it.category == FeedFilterType.ORIENTATION && it.id in viewModel.selectedOrientations)
        }

        intent.putExtra("RESULT_FILTER_LIST", ArrayList(selectedFilters))
        // Only sets the result; finishing is left to the caller of this method.
        setResult(RESULT_OK, intent)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(binding.rootLayout)
        setSupportActionBar(binding.toolbar)

        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_close)

        binding.recyclerView.adapter = adapter
        binding.recyclerView.addItemDecoration(SectionDividerDecoration())
        // Clears every category's selection without closing the screen.
        binding.actionButton.setOnClickListener {
            viewModel.selectedPostType = null
            viewModel.selectedHasResponse = null
            viewModel.selectedLevels.clear()
            viewModel.selectedSectors.clear()
            viewModel.selectedSubjects.clear()
            viewModel.selectedOrientations.clear()

            viewModel.publishItems()
        }

        // The result must be set before finish so it is delivered to the caller.
        binding.button.setOnClickListener {
            returnSelectedFilters()
            finish()
        }

        // The app bar elevation follows the list's scroll position; the controller is detached in
        // onDestroy.
        elevationHelper.attachToRecyclerView(binding.recyclerView) { elevation ->
            ViewCompat.setElevation(binding.appBar, elevation)
        }

        viewModel.state.observe(this) { state ->

            when (state) {
                is ErrorStatus -> {
                    binding.progressBar.visibility = View.GONE

                    state.errorMessage.getContentIfNotHandled()?.let {
                        showSnackbar(it)
                    }
                }

                is LoadingState -> {
                    binding.progressBar.visibility = View.VISIBLE
                }

                is SuccessState -> {
                    binding.progressBar.visibility = View.GONE
                    adapter.submitList(state.value)
                    // The footer shows when any filter is currently selected, or when the caller
                    // passed initial ids. The initial ids keep it visible even after every
                    // selection has been cleared.
                    binding.footerLayout.visibility =
                        if (selectedFilterIds.isNotEmpty() ||
                            viewModel.selectedLevels.isNotEmpty() ||
                            viewModel.selectedSectors.isNotEmpty() ||
                            viewModel.selectedSubjects.isNotEmpty() ||
                            viewModel.selectedOrientations.isNotEmpty() ||
                            viewModel.selectedPostType != null ||
                            viewModel.selectedHasResponse != null
                        ) View.VISIBLE else View.GONE
                }
            }
        }


        // The filters are fetched on a fresh start, when the view model has no state yet, or when
        // the last attempt failed. After recreation, a loading or success state kept by the view
        // model is reused without another fetch.
        if (savedInstanceState == null || viewModel.state.value == null || viewModel.state.value is ErrorStatus) {
            viewModel.executeWithStatusUpdate(
                { GetFilterListCoroutine(viewModel, selectedFilterIds)() },
                { FilterStateSetter(viewModel)(it as UiState<List<FilterListAdapter.Item>>) }
            )
        }

    }

    override fun onDestroy() {
        // Detached before super.onDestroy so the controller stops acting on views that are being
        // torn down.
        elevationHelper.detach()
        super.onDestroy()
    }

    companion object {
        const val DEFAULT_POSITION = 0
    }
}
