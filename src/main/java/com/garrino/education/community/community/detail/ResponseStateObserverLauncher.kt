/*
 * Handles each adapter load-state change by clearing the state view and then choosing between the
 * loading, empty or content state. Refresh errors get an error view or a snackbar. After a
 * finished refresh it scrolls to a response named in the launching intent. collectLatest drops
 * handling of an older state once a newer one arrives.
 */
package com.garrino.education.community.community.detail
import com.garrino.education.community.R

import androidx.core.view.isVisible
import androidx.paging.LoadState
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui4.showSnackbar
import com.garrino.education.community.community.detail.PostDetailAdapter.Item.ResponseItem
import kotlinx.coroutines.flow.collectLatest

suspend fun PostDetailActivity.launchResponseStateObserver() {
            feedViewModel.loadStateFlow.collectLatest { update ->
                binding.stateView.clear()
                if (update.refresh is LoadState.Loading) {
                    // With two or more items, the loading view is shown over them. With zero or
                    // one item, the empty state is used instead.
                    if (feedViewModel.itemCount > 1) {
                        binding.loadingView.isVisible = true
                    } else {
                        showEmptyState()
                    }
                } else {
                    binding.loadingView.isVisible = false
                    showContentState()
                }


                if (update.refresh is LoadState.Error) {
                    // With no items, the error view with retry replaces the list. If any items
                    // remain, only a snackbar appears.
                    if (feedViewModel.itemCount < 1) {
                        binding.stateView.showError { feedViewModel.retry() }

                    } else {
                        showSnackbar(getString(R.string.ui4_error_empty_list))
                    }
                }


                if (update.refresh is LoadState.NotLoading) {
                    // Scroll once to the response requested by the launching intent, or to the end if it is absent
                    val targetId = intent?.getStringExtra("RESPONSE_ID_TO_SCROLL_TO")
                    if (targetId != null) {
                        val items = feedViewModel.snapshot()
                        val targetIndex = items.indexOfFirst {
                            it is ResponseItem && it.response.id == targetId
                        }
                        if (targetIndex >= 0) {
                            // Removing the extra makes later refreshes skip this block, so the
                            // jump happens only once.
                            intent?.removeExtra("RESPONSE_ID_TO_SCROLL_TO")
                            val layoutManager = binding.recyclerView.layoutManager as? LinearLayoutManager
                            if (layoutManager != null) {
                                layoutManager.scrollToPositionWithOffset(targetIndex, 0)
                            }
                        } else {
                            // Reached only when an id was given but is not among the loaded items.
                            // The extra is kept, so a later refresh tries again.
                            binding.recyclerView.scrollToPosition(items.lastIndex)
                        }
                    }
                }

            }
        }
