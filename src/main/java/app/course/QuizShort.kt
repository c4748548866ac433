package app.course

import quiz.QuizItem

// used for chapter content
data class QuizShort(
    override val id: String,
    override val title: String,
    override val progress: DownloadProgress,
    val exerciseCount: Int,
    override val isPremiumAccess: Boolean = false,
    val maxScore: Int,
    val userScore: Float?,
    override val currentExerciseId: String?,
    override val hasUserAnswers: Boolean,
    override val categoryId: String?,
    override var isDownloaded: Boolean,
    val author: ContentAuthor?,
) : QuizItem
