package app.structure.listeners

import base.request.UiState
import base.request.Result
import com.garrino.education.community.structure.StructureListViewModel

/** Forward a state to the result of a structure list view model. */
class ForwardItemFunction(private val host: StructureListViewModel) : Function1<UiState<*>, Unit> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(uiState: UiState<*>) {
        // Every state, whatever its payload type, is pushed to the view model's result.
        host.mutableResult.value = uiState as UiState<Result<Unit>>
    }
}
