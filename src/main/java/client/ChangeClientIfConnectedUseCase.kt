package client

import app.user.repository.UserRepository

/**
 * Switches the signed-in user's Keycloak client: to "academy" when true, else to the section's
 * product. Does nothing when no one is signed in (see UserRepository.setOffline).
 */
class ChangeClientIfConnectedUseCase(private val userRepository: UserRepository) {

    suspend fun execute(academy: Boolean) {
        userRepository.setOffline(academy)
    }

    suspend operator fun invoke(academy: Boolean) = execute(academy)
}
