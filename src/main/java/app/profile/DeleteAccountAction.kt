package app.profile

import kotlinx.coroutines.CoroutineScope

/**
 * Action de suppression de compte.
 *
 * Met l'[ProfileViewModel.uiState] en chargement, supprime le compte,
 * déconnecte l'utilisateur puis signale le succès.
 */
class DeleteAccountAction(val viewModel: ProfileViewModel) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val uiState = viewModel._uiState
        uiState.setValue(ProfileViewModel.UiState.Loading)
        // Deletion runs before logout. If it throws, neither logout nor Success follows.
        viewModel.deleteAccount.repository.deleteAccount()
        viewModel.logOut.repository.logOut()
        uiState.setValue(ProfileViewModel.UiState.Success)
    }
}
