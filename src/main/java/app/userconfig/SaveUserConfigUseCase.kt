package app.userconfig

import app.model.UserConfigRepository

/**
 * The repository comes in through the constructor, so tests can supply their own.
 */
class SaveUserConfigUseCase(private val userConfigRepository: UserConfigRepository) {

    /** The stored weak-subject ids, empty when none is stored. */
    fun getWeakSubjectsChoice(): List<String> = userConfigRepository.getWeakSubjects()
}
