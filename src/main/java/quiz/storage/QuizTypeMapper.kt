package quiz.storage

object QuizTypeMapper {

    /**
     * Numbering differs from toStatusCode; a null status maps to 0, same as STANDARD.
     */
    fun toTypeCode(lessonStatus: LessonStatus?): Int {
        return when (lessonStatus) {
            LessonStatus.STANDARD -> 0
            LessonStatus.GENERATED -> 1
            LessonStatus.CUSTOM -> 2
            null -> 0
        }
    }

    fun toStatusCode(status: QuizType): Int {
        return when (status) {
            QuizType.UNKNOWN -> 0
            QuizType.STANDARD -> 1
            QuizType.GENERATED -> 2
            QuizType.CUSTOM -> 3
            QuizType.MOCK_EXAM -> 4
            QuizType.SUPER_QUIZ -> 5
            QuizType.SUDDEN_DEATH -> 6
            QuizType.PROFILING_TEST -> 7
            QuizType.PROGRESSION_TEST -> 8
        }
    }

    /**
     * Inverse of toStatusCode. Codes 1, 2 and 3 match the quiz_type values Migration4To5 writes.
     * Any other code, including 0, gives UNKNOWN.
     */
    fun fromCode(i: Int): QuizType {
        return when (i) {
            1 -> QuizType.STANDARD
            2 -> QuizType.GENERATED
            3 -> QuizType.CUSTOM
            4 -> QuizType.MOCK_EXAM
            5 -> QuizType.SUPER_QUIZ
            6 -> QuizType.SUDDEN_DEATH
            7 -> QuizType.PROFILING_TEST
            8 -> QuizType.PROGRESSION_TEST
            else -> QuizType.UNKNOWN
        }
    }

}
