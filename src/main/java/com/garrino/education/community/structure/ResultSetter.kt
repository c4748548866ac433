/*
 * Passes each request state straight into the list view model's mutableStructures, so observers of
 * its structures LiveData see every update.
 */
package com.garrino.education.community.structure

import base.request.UiState

class ResultSetter(private val viewmodel: StructureListViewModel) : (UiState<List<StructureListAdapter.Item.Structure>>) -> Unit {
    override fun invoke(result: UiState<List<StructureListAdapter.Item.Structure>>) {
        this.viewmodel.mutableStructures.value = result
    }
}
