package quiz

import app.course.DownloadProgress

/**
 * A quiz as a result row shows it: its progress, a subtitle and whether it is done or hidden. The
 * quiz handlers take it as the quiz they open.
 */
interface QuizProgress : QuizItem {
    override val progress: DownloadProgress
    val subtitle: String?
    val isCompleted: Boolean
    val isHidden: Boolean
    val thumbnailUrl: String?
}
