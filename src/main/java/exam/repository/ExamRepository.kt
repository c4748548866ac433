package exam.repository

/**
 * The exam section of the dashboard: the grade simulator to open and the address of the likely
 * exam subjects. Each is null when there is none for the user.
 */
interface ExamRepository {
    suspend fun fetchSimulatorId(): String?

    suspend fun fetchLikelySubjectsUrl(): String?
}
