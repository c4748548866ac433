package app.structure.listeners

import com.garrino.education.community.structure.StructureViewModel

/** Suspending body that fetches the structure of a structure view model. */
class StructureFetchCoroutine(
    private val viewModel: StructureViewModel,
) : suspend () -> Any? {

    override suspend fun invoke(): Any? {
        // Uses the view model's structureId as read when the body runs, not at construction.
        return viewModel.getStructureUseCase.repository.getStructure(viewModel.structureId)
    }
}
