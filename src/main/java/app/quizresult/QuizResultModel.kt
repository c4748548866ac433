package app.quizresult

import app.course.QuizShort
import app.quiz.ExerciseModel
import java.io.Serializable

/**
 * Serializable, so every property type, ExerciseModel and QuizShort included, must serialize too.
 */
data class QuizResultModel(
    val quizId: String,
    val quizTitle: String,
    val maxScore: Int,
    val userScore: Float,
    val isSuccessful: Boolean,
    val exerciseList: ArrayList<ExerciseModel>,
    val isPremiumAccess: Boolean = false,
    val nextQuiz: QuizShort?
) : Serializable

/** The user's score, out of total. */
internal val QuizResultModel.score: Float get() = userScore

internal val QuizResultModel.total: Int get() = maxScore

/** Whether the quiz is passed: then the next quiz is offered, else redoing it. */
internal val QuizResultModel.displayResult: Boolean get() = isSuccessful

/** The exercises of the quiz, each with the user's score. */
internal val QuizResultModel.items: ArrayList<ExerciseModel> get() = exerciseList
