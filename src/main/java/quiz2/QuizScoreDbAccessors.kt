package quiz2

import app.quiz.db.QuizScoreDb

/*
 * The name under which QuizListLoader reads a stored quiz score's row id.
 */

internal val QuizScoreDb.id: Int get() = generatedId
