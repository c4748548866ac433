package quiz

import app.course.DownloadProgress

/**
 * A quiz as listed in a chapter: what the start/continue/result decision reads.
 */
interface QuizItem : java.io.Serializable {
    val id: String
    val title: String
    val progress: DownloadProgress
    val isPremiumAccess: Boolean
    val currentExerciseId: String?
    val hasUserAnswers: Boolean
    val categoryId: String?
    var isDownloaded: Boolean
}
