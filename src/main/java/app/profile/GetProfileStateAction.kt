package app.profile

import androidx.lifecycle.viewModelScope
import base.request.BaseViewModel
import kotlinx.coroutines.launch

/**
 * Action de mise à jour de l'état du menu profil.
 *
 * Séquence :
 *  1. Lance la vérification de la liste des structures ([CheckStructureListAction]).
 *  2. Vérifie la connectivité :
 *     - hors-ligne : retourne [DisconnectedProfileData] ;
 *     - en ligne : retourne un [ProfileData] contenant l'utilisateur.
 */
class GetProfileStateAction(val viewModel: ProfileViewModel) : suspend () -> Any {

    override suspend fun invoke(): Any {
        // The structure check is launched without waiting. It runs even when offline and may
        // finish after this action returns.
        viewModel.viewModelScope.launch(viewModel.createExceptionHandler(), block = CheckStructureListAction(viewModel))
        // When offline, the user is never fetched.
        if (!viewModel.isConnected.repository.isConnected()) {
            return DisconnectedProfileData
        }
        val user = viewModel.getUser.repository.getUser()
        return ProfileData(user)
    }
}
