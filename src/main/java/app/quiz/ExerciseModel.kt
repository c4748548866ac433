package app.quiz

import quiz.GapItem
import quiz.Question
import java.io.Serializable

/**
 * Serializable, so every property value, including questions and media, must also be serializable.
 */
data class ExerciseModel(
    val id: String,
    val text: String?,
    val medias: ArrayList<Media>?,
    val questionList: List<Question<GapItem>>,
    val explanation: ArrayList<Media>,
    val indexInQuiz: Int,
    val quizExerciseCount: Int,
    val maxScore: Int,
    val hasLatex: Boolean,
    val userScore: Float?
) : Serializable
