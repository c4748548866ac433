/*
 * Each test here starts BackendStandIn, builds the search screen from the intent that
 * SearchFilterContract makes, types into its field, checks a row and presses back. The test then
 * reads the result back through the same contract's parseResult, so one run covers both ends of
 * the contract. The shown lambda is called after every step because rows only become child views
 * once the main looper has been drained and the list has been measured and laid out.
 */
package com.garrino.education.community.community.searchFilter

import android.os.Looper
import android.widget.CheckBox
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.garrino.education.community.EducationApplication
import com.garrino.education.community.R
import com.garrino.education.community.community.feed.filter.SearchFilterContract
import community.filter.SearchCommunityFilterInput
import community.model.FilterType
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.BackendStandIn
import testing.waitFor

/**
 * The filter search screen, opened for the stand-in's school subjects as the filter screen opens
 * it, lists the subjects matching what is typed and returns the one checked.
 */
@RunWith(RobolectricTestRunner::class)
class SearchCommunityFilterTest {
    /**
     * JUnit makes a new instance for each test method, so each test starts BackendStandIn afresh
     * and stores what start() returns under the app.backend property.
     */
    init { System.setProperty("app.backend", BackendStandIn.start()) }

    /**
     * Clearing the property as well as stopping the backend keeps a later test from reading a
     * stale value.
     */
    @After fun stop() { BackendStandIn.stop(); System.clearProperty("app.backend") }

    @Test
    fun searchesASubjectAndReturnsIt() {
        val app = RuntimeEnvironment.getApplication() as EducationApplication
        // Only SUBJECT entries of the feed are kept, and the first assertion expects exactly two
        // of them, in the order served.
        val subjects = runBlocking { app.cacheSource.loadFeed() }.filter { it.category == FilterType.SUBJECT }
        // The empty set means no subject starts checked.
        val input = SearchCommunityFilterInput(ArrayList(subjects), hashSetOf(), FilterType.SUBJECT)
        val intent = SearchFilterContract().createIntent(app, input)
        val activity = Robolectric.buildActivity(SearchCommunityFilterActivity::class.java, intent).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)!!
        // Measure specs of 0 are UNSPECIFIED with size 0, and the 1080 by 4000 layout is tall
        // enough that every row gets a view, so childCount equals the number of matching items.
        val shown = { shadowOf(Looper.getMainLooper()).idle(); list.measure(0, 0); list.layout(0, 0, 1080, 4000)
            (0 until list.childCount).map { list.getChildAt(it) as CheckBox } }
        assertEquals(listOf("Mathématiques", "Français"), shown().map { it.text.toString() })

        // "franc" must match "Français", so the assertion below needs the search to ignore both
        // case and the cedilla.
        activity.findViewById<EditText>(R.id.searchEditText)!!.setText("franc")
        // The list adapter works out the change on a background thread, then posts it to the main one.
        waitFor { shown().size == 1 }
        assertEquals(listOf("Français"), shown().map { it.text.toString() })
        shown().single().performClick()
        activity.onBackPressedDispatcher.onBackPressed()

        // The double-bang fails the test if parseResult gives null for the result code and intent
        // that the activity set.
        val output = SearchFilterContract().parseResult(shadowOf(activity).resultCode, shadowOf(activity).resultIntent)!!
        assertEquals(setOf("f-sub-fr"), output.selectedFilterIdSet)
        assertEquals(FilterType.SUBJECT, output.filterType)
    }
}
