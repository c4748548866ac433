package offline

import offline.data.OfflineContentRepository
import app.repository.QuizMediaConfig

/**
 * Holds the offline content repository and exposes it as a public property.
 */
class OfflineClearUseCase(
    val offlineRepository: OfflineContentRepository
) {

    /**
     * Enqueues the download of the quiz's media; the notification title is passed as the channel.
     */
    operator fun invoke(quizId: String, quizTitle: String, notificationTitle: String, dimension: QuizMediaConfig) =
        offlineRepository.enqueueQuizDownload(quizId, quizTitle, notificationTitle, dimension)
}
