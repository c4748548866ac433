/*
 * Uses a quiz's quizId, as a string, as its list item key.
 */
package app.coach.quiz

import coach.PririVik

internal val QuizToStringMapper: (PririVik) -> String = { it.quizId.toString() }
