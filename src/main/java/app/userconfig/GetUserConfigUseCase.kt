package app.userconfig

import app.model.UserConfigRepository

/**
 * The repository comes in through the constructor, so tests can supply their own.
 */
class GetUserConfigUseCase(private val userConfigRepository: UserConfigRepository) {

    /** The selected class, or null while none is chosen. */
    operator fun invoke() = userConfigRepository.getSelectedClass()
}
