/*
 * Exposes the package's top-level mapping functions as members of one object; each method passes
 * its arguments unchanged to the function of the same name.
 */
package category

import app.community.graphql.QuizListQuery
import app.quiz.db.QuizStatusDb
import quiz.storage.LessonStatus

/**
 * The mappers of CategoryMappers.kt under the object name their callers use.
 */
object CategoryMappers {

    /**
     * A null status still reaches the extension.
     */
    fun toProgressStatus(status: LessonStatus?, userScore: Float, successScore: Int) =
        status.toProgressStatus(userScore, successScore)

    fun toQuizItem(quiz: QuizListQuery.Quiz, quizState: QuizStatusDb?, userScore: Float?, isNotAnsweredAndSubscriptionNeeded: Boolean, categoryId: String, isStaticContent: Boolean) =
        category.toQuizItem(quiz, quizState, userScore, isNotAnsweredAndSubscriptionNeeded, categoryId, isStaticContent)
}
