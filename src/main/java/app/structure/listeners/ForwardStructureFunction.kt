package app.structure.listeners

import base.request.UiState
import com.garrino.education.community.structure.StructureDetailViewModel as StructureViewModel
import app.search.result.Structure

/** Forward a fetch state to the structure of a structure view model. */
class ForwardStructureFunction(private val host: StructureViewModel) : Function1<UiState<*>, Unit> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(uiState: UiState<*>) {
        // Each fetch state is passed on unchanged to the view model's structure.
        host.mutableStructure.value = uiState as UiState<Structure?>
    }
}
