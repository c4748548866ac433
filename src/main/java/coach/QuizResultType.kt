package coach

/**
 * Outcome of a finished coach quiz. It travels as the QUIZ_RESULT_TYPE intent extra (enums are
 * Serializable).
 */
enum class QuizResultType {
    SUCCESS,
    FAIL
}
