package exam.repository

import app.model.UserConfigRepository

/**
 * The simulator id is the name of the grade simulator document NorroVanRepositoryImpl reads
 * ("premiere" or "terminale"), chosen from the user's school class with the class ids that
 * NorroVanRepositoryImpl uses for its default level. The tree holds no source for the likely
 * subjects address, so there is none.
 */
class ExamRepositoryImpl(private val userConfigRepository: UserConfigRepository) : ExamRepository {

    override suspend fun fetchSimulatorId(): String? =
        when (userConfigRepository.getSelectedClass()?.schoolClassId) {
            "600eaae88bc486d42203c028",
            "600eaaed8bc486d42203d5e5",
            "600eaaed8bc486d42203d628",
            "600eaaf28bc486d42203d69b",
            "600eab508bc486d422044fd3" -> "terminale"

            "600eaaf28bc486d42203d6dc",
            "600eaaf28bc486d42203d6e3",
            "600eaaf58bc486d42203d75a",
            "600eaaf58bc486d42203d796",
            "600eaaf98bc486d42203d854" -> "premiere"

            else -> null
        }

    override suspend fun fetchLikelySubjectsUrl(): String? = null
}
