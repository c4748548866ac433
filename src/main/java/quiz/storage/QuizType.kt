package quiz.storage

/**
 * Kind of quiz, stored in the `quiz_type` columns through QuizTypeMapper.
 */
enum class QuizType {
    UNKNOWN,
    STANDARD,
    GENERATED,
    CUSTOM,
    MOCK_EXAM,
    SUPER_QUIZ,
    SUDDEN_DEATH,
    PROFILING_TEST,
    PROGRESSION_TEST
}
