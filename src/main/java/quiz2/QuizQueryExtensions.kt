package quiz2

import app.community.graphql.QuizQuery

/**
 * A question's score under the name the quiz loader reads.
 */
val QuizQuery.Score.value: Double get() = success
