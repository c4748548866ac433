/*
 * Saves a level and class through the config repository; the user repository is held but unused
 * here.
 */
package app.userconfig

import app.model.UserConfigRepository
import app.user.repository.UserRepository

class UserConfigAndUserUseCase(
    private val userConfigRepository: UserConfigRepository,
    private val userRepository: UserRepository
) {

    /** Stores the chosen level and class. */
    fun execute(levelId: String, classId: String) = userConfigRepository.saveSelection(levelId, classId)
}
