package app.repository

import app.course.QuizShort
import kotlinx.coroutines.flow.Flow
import quiz.Quiz
import quiz.QuizResult

/**
 * The quiz repository: the quizzes of a chapter, one quiz and its result, and the progress, answers
 * and scores stored for the current section.
 */
interface RevisionDataSource {
    /** Marks the quiz done with its score. */
    suspend fun fetchQuestions(quizId: String, score: Int, maxScore: Int)

    /** Stores the exercise the quiz resumes at. */
    suspend fun findTopic(quizId: String, exerciseId: String)

    /** The published quizzes of a category. */
    suspend fun loadSession(categoryId: String): Flow<List<QuizShort>>

    suspend fun saveAnswers(questionId: String, exerciseId: String, quizId: String, answerIds: List<String>, score: Int)

    /** Deletes the stored answers and scores of the exercise. */
    suspend fun saveProgress(exerciseId: String)

    suspend fun saveResults(questionId: String, exerciseId: String, quizId: String, answers: HashMap<String, String>, score: Int)

    /**
     * Unlike every other method here, storeRecord takes no string key.
     */
    suspend fun storeRecord(): Int

    suspend fun updateScore(quizId: String): Quiz

    suspend fun getQuizResult(quizId: String, categoryId: String?): QuizResult
}
