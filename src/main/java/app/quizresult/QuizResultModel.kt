package app.quizresult

import app.course.QuizShort
import app.quiz.ExerciseModel
import java.io.Serializable

/**
 * Serializable, so every property type, ExerciseModel and QuizShort included, must serialize too.
 */
internal data class QuizResultModel(
    val quizId: String,
    val quizTitle: String,
    val maxScore: Int,
    val userScore: Float,
    val isSuccessful: Boolean,
    val exerciseList: ArrayList<ExerciseModel>,
    val isPremiumAccess: Boolean = false,
    val nextQuiz: QuizShort?
) : Serializable
