/*
 * Serializable lesson data: text, media URLs (audio and PDF may be null), premium flag and related
 * quizzes.
 */
package app.lesson.model

import app.course.QuizShort
import java.io.Serializable

data class Lesson (
    val id: String,
    val name: String,
    val content: String,
    val videoUrlList: List<String>,
    val audioUrl: String?,
    val pdfUrl: String?,
    val isPremiumAccess: Boolean,
    val relatedQuizList: List<QuizShort>
): Serializable
