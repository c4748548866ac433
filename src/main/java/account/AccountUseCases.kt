package account

import app.user.repository.UserRepository

/** Holds the user repository; the profile reads the signed-in user through it. */
class GetUserUseCase(val repository: UserRepository)

/** Holds the user repository; the profile signs the user out through it. */
class LogOutUseCase(val repository: UserRepository)

/** Holds the user repository; the profile deletes the account on the server through it. */
class DeleteAccountUseCase(val repository: UserRepository)

/**
 * When the user is signed in, switches the server-side client: to "academy" when simulate is true,
 * else to the section's product (UserRepository.setOffline).
 */
class ChangeClientIfConnectedUseCase(val repository: UserRepository) {

    suspend fun execute(simulate: Boolean) = repository.setOffline(simulate)

    suspend operator fun invoke(simulate: Boolean) = execute(simulate)
}
