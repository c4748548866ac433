package com.garrino.education.community.structure

suspend fun StructureListViewModel.loadStructureList(): List<StructureListAdapter.Item.Structure> {
    // An item starts selected exactly when its structure's isTarget is true.
    return getStructureList()
        .map { StructureListAdapter.Item.Structure(it, it.isTarget) }
}
