package app.profile

import base.Event
import kotlinx.coroutines.CoroutineScope

/**
 * Met à jour [ProfileViewModel.hasStructureList] selon la présence d'une liste de structures.
 */
class CheckStructureListAction(val viewModel: ProfileViewModel) : suspend (CoroutineScope) -> Unit {

    /**
     * Reads the repository flag directly and wraps it in a fresh Event for hasStructureList.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel._hasStructureList.setValue(Event(viewModel.hasInterestedStructureList.repository.hasInterestedStructureList()))
    }
}
