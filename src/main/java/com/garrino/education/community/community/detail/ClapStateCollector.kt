/*
 * While the activity is resumed, writes each new post clap count from the view model into the
 * post's bottom row and redraws it. A null result shows an error snackbar instead.
 */
package com.garrino.education.community.community.detail
import com.garrino.education.community.R

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import app.ui4.showSnackbar
import com.garrino.education.community.community.detail.PostDetailAdapter.Item.PostDetailBottom

suspend fun PostDetailActivity.collectClapState() = postDetailViewModel.clapPostFlow
            .flowWithLifecycle(lifecycle, Lifecycle.State.RESUMED)
            .collect { result ->
                if (result != null) {
                    // Stays -1 when no PostDetailBottom is loaded yet. In that case the count is
                    // dropped and nothing is redrawn.
                    var postIndex = -1
                    val items = feedViewModel.snapshot()
                    // Only the first PostDetailBottom found is updated.
                    for (i in items.indices) {
                        if (items[i] is PostDetailBottom) {
                            postIndex = i
                            break
                        }
                    }

                    if (postIndex >= 0) {
                        val item = items[postIndex] as? PostDetailBottom
                        item?.clapCount = result
                        feedViewModel.notifyItemChanged(postIndex)
                    }
                } else {
                    showSnackbar(getString(R.string.post_detail_error_clap_error))
                }
            }
