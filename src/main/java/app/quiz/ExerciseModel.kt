package app.quiz

import quiz.GapItem
import quiz.Question
import java.io.Serializable
import quiz.Explanation
import quiz.Media

/**
 * Serializable, so every property value, including questions and media, must also be serializable.
 */
data class ExerciseModel(
    val id: String,
    val text: String?,
    val medias: ArrayList<Media>?,
    val questionList: List<Question<GapItem>>,
    val explanation: ArrayList<Explanation?>,
    @JvmField
    val indexInQuiz: Int,
    val quizExerciseCount: Int,
    val maxScore: Int,
    val hasLatex: Boolean,
    val userScore: Float?
) : Serializable {

    /** The position of the exercise in its quiz, from 0. */
    val index: Int get() = indexInQuiz

    /** The number of exercises of the quiz. */
    val count: Int get() = quizExerciseCount
}
