package app.userconfig

import app.model.UserConfigRepository

/**
 * The repository comes in through the constructor, so tests can supply their own.
 */
class ClearUserConfigUseCase(private val userConfigRepository: UserConfigRepository) {

    /** Whether the user has chosen weak subjects. */
    operator fun invoke() = userConfigRepository.hasWeakSubjects()
}
