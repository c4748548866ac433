/*
 * Builds the filter view model through its factory and runs the filter-list coroutine through
 * executeWithStatusUpdate, handing the result to FilterStateSetter. It then polls the view model's
 * state until it becomes SuccessState. The resulting list holds section titles, each with a count
 * of the selected ids that fall under it and an enabled flag.
 */
package com.garrino.education.community.community.feed.filter

import android.os.Looper
import base.request.SuccessState
import base.request.UiState
import com.garrino.education.community.EducationApplication
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.BackendStandIn

/**
 * The feed filter screen's list comes from the backend stand-in's filters through the app's
 * community repository, with the feed's selected level counted and orientation disabled.
 */
@RunWith(RobolectricTestRunner::class)
class FilterFeedViewModelTest {
    init { System.setProperty("app.backend", BackendStandIn.start()) }

    @After fun stop() { BackendStandIn.stop(); System.clearProperty("app.backend") }

    @Test
    fun listsTheStandInFiltersWithTheFeedSelection() {
        val app = RuntimeEnvironment.getApplication() as EducationApplication
        val viewModel = FilterFeedViewModel.FilterFeedViewModelFactory(app).create(FilterFeedViewModel::class.java)
        // The one selected id, f-lvl-3e, is a level filter, so only the Niveau title counts 1 and
        // every other title counts 0.
        viewModel.executeWithStatusUpdate({ GetFilterListCoroutine(viewModel, arrayListOf("f-lvl-3e"))() }) {
            @Suppress("UNCHECKED_CAST")
            FilterStateSetter(viewModel)(it as UiState<List<FilterListAdapter.Item>>)
        }
        // Up to 200 rounds of idling the main looper and sleeping 25 ms, about five seconds in
        // all. If the state never succeeds, the cast below fails the test.
        for (i in 1..200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (viewModel.state.value is SuccessState) break
            Thread.sleep(25)
        }

        val items = (viewModel.state.value as SuccessState).value
        val titles = items.filterIsInstance<FilterListAdapter.Item.FilterTypeTitle>()
        assertEquals(
            listOf("Type de publication" to 0, "Réponses" to 0, "Niveau" to 1, "Secteur" to 0, "Matière" to 0, "Orientation" to 0),
            titles.map { it.title to it.filterCount },
        )
        // Orientation is the last title and the only one checked here for being disabled.
        assertEquals(false, titles.last().isEnabled)
    }
}
