package app.callbacks

import com.garrino.education.community.data.updateapp.UpdateAppRepositoryImpl

/**
 * Wraps the update repository exposed as updateAppRepository; calling it fetches the update info.
 */
class UpdateAppHolder(
    val updateAppRepository: UpdateAppRepositoryImpl
) {
    suspend operator fun invoke(): UpdateApp = updateAppRepository.getUpdateApp()
}
