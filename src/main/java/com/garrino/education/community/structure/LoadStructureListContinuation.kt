package com.garrino.education.community.structure

import kotlin.coroutines.Continuation
import com.garrino.education.community.structure.loadStructureList as fetchStructureList

suspend fun StructureListViewModel.loadStructureList(): List<StructureListAdapter.Item.Structure> {
    // An item starts selected exactly when its structure's isTarget is true.
    return getStructureList()
        .map { StructureListAdapter.Item.Structure(it, it.isTarget) }
}

/** The load request as StructureLoadAction builds it: the view model's suggested schools (the completion is unused). */
class LoadStructureListContinuation(
    private val viewModel: StructureListViewModel,
    completion: Continuation<*>?,
) : suspend () -> List<StructureListAdapter.Item.Structure> {
    override suspend fun invoke() = viewModel.fetchStructureList()
}
