package moderator

import app.user.repository.UserRepository

/**
 * Whether the signed-in user moderates the community (may delete any post or response).
 */
class IsModeratorUseCase(private val userRepository: UserRepository) {

    suspend fun isModerator(): Boolean = userRepository.loadCommunityDetail()
}
