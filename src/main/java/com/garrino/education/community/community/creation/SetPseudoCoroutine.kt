package com.garrino.education.community.community.creation

import base.request.SuccessState
import base.request.Result as SuccessChangePseudoContainer
import kotlinx.coroutines.CoroutineScope

/**
 * Pseudo update launched by [PostCreationViewModel]: saves the new pseudo, then shows the
 * success dialog and switches the cards to the topic card.
 */
internal class SetPseudoCoroutine(
    private val viewModel: PostCreationViewModel,
    private val pseudo: String
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val events = viewModel.mutableEvents
        // Clears any earlier event first, so the dialog set below comes only from this update.
        events.value = PostCreationViewModel.UiEvent.NoEvent
        // If this throws, the success dialog and topic card below are never set.
        viewModel.repository.dataSource.updatePseudo(pseudo)
        events.value = PostCreationViewModel.UiEvent.ShowDialog(SuccessChangePseudoContainer(Unit))
        viewModel.mutableCards.value = SuccessState(listOf(PostCreationViewModel.CardState.TopicCard()))
    }
}
