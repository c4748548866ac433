/*
 * Records that a standard quiz was finished in the selected class. It sets the quiz status to END,
 * stores a new quiz score row with the question scores, the given score, the maximum and a
 * timestamp, then reads that row back by rowId to get its generated id. Copies of the quiz's
 * question scores, and of its answers that have no score id, are then given that id and passed to
 * the question score and user answer DAOs. The score row must exist before those copies, because
 * they need its id.
 */
package quiz2
import com.garrino.education.community.R

import androidx.sqlite.db.SimpleSQLiteQuery
import app.quiz.db.QuestionScoreDb
import app.quiz.db.QuizScoreDb
import app.quiz.db.QuizStatusDb
import app.quiz.db.UserAnswerDb
import quiz.storage.LessonStatus
import quiz.storage.QuizType

/**
 * score and maxScore arrive as integers and are stored as floats.
 */
class SetQuizDoneFunction(
    private val repository: LoadingViewModel,
    private val quizId: String,
    private val score: Int,
    private val maxScore: Int,
) {
    suspend operator fun invoke() {
        val section =
            repository.sectionRepository.getSelectedClass()
                ?: error(repository.context.getString(R.string.error_no_section))
        val databaseProvider = repository.databaseProvider.value
        val sectionPk =
            databaseProvider.findOrCreateSectionId(
                section.schoolClassId,
                section.product.id,
            )

        // Written as an upsert keyed on section and quiz, marking the quiz as ended before the
        // score is saved.
        databaseProvider.database.quizStatusDao().upsertQuizStatus(
            QuizStatusDb(
                sectionPk,
                quizId,
                QuizType.STANDARD,
                LessonStatus.END,
            ),
        )

        // Read before the new score row is inserted, and embedded in that row.
        val questionScores =
            databaseProvider.database.questionScoreDao().getScore(sectionPk, quizId)
        // Stored in seconds since the epoch, not milliseconds.
        val currentTime = System.currentTimeMillis() / 1000L

        // The returned value is used below as the rowId for reading the row back; the 0 is the
        // placeholder id.
        val insertId =
            databaseProvider.database.quizScoreDao().insertQuizScore(
                QuizScoreDb(
                    0,
                    sectionPk,
                    quizId,
                    QuizType.STANDARD,
                    questionScores,
                    score.toFloat(),
                    maxScore.toFloat(),
                    currentTime,
                    null,
                ),
            )

        // Reload the inserted row to obtain its generated id
        val query =
            SimpleSQLiteQuery(
                "SELECT * FROM quiz_score WHERE rowId = $insertId LIMIT 1",
            )

        // Cast because the raw query result is typed loosely; if no row comes back, the question
        // scores and answers are left untouched.
        val quizScore =
            databaseProvider.database.quizScoreDao().getQuizScoresByQuery(query).firstOrNull() as QuizScoreDb?

        if (quizScore != null) {
            val quizScoreId = quizScore.generatedId

            // Each question score of this quiz is copied with the new score id as its last field.
            databaseProvider.database.questionScoreDao().getScoresForQuiz(sectionPk, quizId).map {
                QuestionScoreDb(
                    it.generatedId,
                    it.sectionId,
                    it.quizId,
                    it.quizType,
                    it.exerciseId,
                    it.questionId,
                    it.score,
                    quizScoreId,
                )
            }.let { scores ->
                databaseProvider.database.questionScoreDao().deleteAllScores(scores)
            }

            // Only answers stored with a null score id are taken, so answers already tied to an
            // earlier attempt keep their id.
            databaseProvider.database.userAnswerDao().getUserAnswers(sectionPk, quizId, null).map {
                UserAnswerDb(
                    it.generatedId,
                    it.sectionId,
                    it.quizId,
                    it.quizType,
                    it.questionId,
                    it.selectedAnswerId,
                    it.gapId,
                    it.text,
                    quizScoreId,
                )
            }.let { answers ->
                databaseProvider.database.userAnswerDao().deleteUserAnswers(answers)
            }
        }
    }
}
