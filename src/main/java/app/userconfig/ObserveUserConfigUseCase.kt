/*
 * Passes the chosen weak-subject ids straight to the repository for storage.
 */
package app.userconfig

import app.model.UserConfigRepository

class ObserveUserConfigUseCase(private val userConfigRepository: UserConfigRepository) {

    fun saveWeakSubjectsChoice(ids: List<String>) = userConfigRepository.saveWeakSubjects(ids)
}
