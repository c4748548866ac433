/*
 * Bridges this filter screen and SearchCommunityFilterActivity. The search input goes out under
 * the "INPUT" extra, and the output is read back from the "RESULT_SEARCH_OUTPUT" serializable
 * extra.
 */
package com.garrino.education.community.community.feed.filter

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import com.garrino.education.community.community.searchFilter.SearchCommunityFilterActivity
import community.filter.SearchCommunityFilterInput
import community.filter.SearchCommunityFilterOutput
import app.ui4.getSerializableExtraCompat

class SearchFilterContract : ActivityResultContract<SearchCommunityFilterInput, SearchCommunityFilterOutput?>() {
    override fun createIntent(context: Context, input: SearchCommunityFilterInput): Intent {
        return Intent(context, SearchCommunityFilterActivity::class.java).apply {
            putExtra("INPUT", input)
        }
    }

    override fun parseResult(resultCode: Int, intent: Intent?): SearchCommunityFilterOutput? {
        // A cancelled search, or one that returns no intent, yields null, so the observer must
        // handle a missing output.
        return if (resultCode == Activity.RESULT_OK && intent != null) {
            intent.getSerializableExtraCompat(
                "RESULT_SEARCH_OUTPUT",
                SearchCommunityFilterOutput::class.java
            )
        } else {
            null
        }
    }
}
