package connectivity

import app.user.repository.UserRepository

/** Whether the user is signed in. */
class IsConnectedUseCase(val repository: UserRepository) {

    operator fun invoke(): Boolean = repository.isLoggedIn()
}
