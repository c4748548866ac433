/*
 * Records one more pending clap for a response by incrementing its entry in the view model's
 * pendingClaps map, so a response id not yet in the map starts at zero.
 */
package com.garrino.education.community.community.detail

import kotlinx.coroutines.flow.update

class ClapCountIncrementer(private val activity: PostDetailActivity) : (String) -> Unit {
    override fun invoke(responseId: String) {
        val viewModel = activity.postDetailViewModel
        viewModel.pendingClaps.update { currentMap ->
            currentMap.apply { put(responseId, getOrDefault(responseId, 0) + 1) }
        }
    }
}
