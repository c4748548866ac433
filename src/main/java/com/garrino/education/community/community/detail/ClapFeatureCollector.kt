/*
 * While the activity is resumed, copies the latest per-response clap counts from the view model
 * onto the response rows that are loaded. A null emission shows an error snackbar. Otherwise every
 * loaded ResponseItem whose id is in the map gets its count replaced and its row redrawn.
 */
package com.garrino.education.community.community.detail
import com.garrino.education.community.R

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import app.ui4.showSnackbar
import com.garrino.education.community.community.detail.PostDetailAdapter.Item.ResponseItem

        suspend fun PostDetailActivity.collectClapCounts() {
            postDetailViewModel.clapResponsesFlow
                .flowWithLifecycle(lifecycle, Lifecycle.State.RESUMED)
                .collect { latestCounts ->
                    if (latestCounts == null) {
                        showSnackbar(getString(R.string.post_detail_error_clap_error))
                        return@collect
                    }

                    val items = feedViewModel.snapshot()
                    for ((index, item) in items.withIndex()) {
                        if (item is ResponseItem) {
                            // Ids missing from the map leave their row untouched, so a map holding
                            // only some responses updates just those rows.
                            val latestCount = latestCounts[item.response.id]
                            if (latestCount != null) {
                                item.response.clapCount = latestCount
                                feedViewModel.notifyItemChanged(index)
                            }
                        }
                    }
                }
        }
