/*
 * A QuizEvent handler that ignores every event it receives.
 */
package app.coach.quiz

import coach.QuizEvent

internal val NoOpQuizEvent: (QuizEvent) -> Unit = {}
