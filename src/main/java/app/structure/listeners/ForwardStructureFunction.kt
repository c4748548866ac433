package app.structure.listeners

import base.request.UiState
import com.garrino.education.community.structure.StructureViewModel

/** Forward a fetch state to the structure of a structure view model. */
class ForwardStructureFunction(private val host: StructureViewModel) : Function1<UiState<*>, Unit> {

    override fun invoke(uiState: UiState<*>) {
        // Each fetch state is passed on unchanged to the view model's structure.
        host.mutableStructure.update(uiState)
    }
}
