/*
 * When the refresh token is valid, switches the auth client to "academy" or to the selected
 * class's product id. If that id differs from the academy id in the earlier token, the user is
 * removed through the GraphQL service, and a failure there is only logged.
 */
package app.auth.user

import app.util2.logThrowable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun UserRepositoryImpl.changeClientIfConnected(academy: Boolean) {
    if (!authManager.isRefreshTokenValid) {
        return
    } else {
        val token = authManager.getTokenWithRefresh()
        val previous = token?.payload?.getAcademyId()
        // Outside academy mode, a missing class or product id returns before any change is made.
        val clientId = if (academy) "academy" else userConfigRepository.getSelectedClass()?.product?.id ?: return
    withContext(Dispatchers.IO) {
        authManager.changeClient(clientId)
    }
    if (clientId == previous) {
        return
    } else {
        runCatching {
            graphQLService.removeUser(clientId)
        }.onFailure { throwable ->
            logThrowable("j", throwable, false)
        }
        return
    }
    }
}
