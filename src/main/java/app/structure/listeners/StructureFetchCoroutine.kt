package app.structure.listeners

import kotlin.coroutines.Continuation

import com.garrino.education.community.structure.StructureDetailViewModel as StructureViewModel

/** Suspending body that fetches the structure of a structure view model. */
class StructureFetchCoroutine(
    private val viewModel: StructureViewModel,
) : suspend () -> Any? {

    /** The form the fragment and StructureReloadAction build it in (the completion is unused). */
    constructor(viewModel: StructureViewModel, completion: Continuation<*>?) : this(viewModel)

    override suspend fun invoke(): Any? {
        // Uses the view model's structureId as read when the body runs, not at construction.
        return viewModel.getStructureUseCase.repository.getStructure(viewModel.structureId)
    }
}
