package quiz

/**
 * Where the user stands in a quiz, as the quiz opening flow (app.zentabex.ZentaBexDelegate) reads
 * it: never started, started, finished, or finished and evaluated.
 */
enum class QuizStatus {
    NEVER_STARTED,
    STARTED,
    FINISHED,
    EVALUATED,
}
