/*
 * Hands each new paged response stream to the adapter. collectLatest abandons an older submission
 * once a newer stream arrives.
 */
package com.garrino.education.community.community.detail

import kotlinx.coroutines.flow.collectLatest

suspend fun PostDetailActivity.collectPostDetailDisplay() {
            postDetailViewModel.pagedResponses.collectLatest { pagingData ->
                feedViewModel.submitData(pagingData)
            }
        }
