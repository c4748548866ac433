/*
 * Converts quiz types and lesson statuses to and from the integer codes kept in storage. The
 * instance methods only forward to the companion functions, which @JvmStatic also exposes as plain
 * static methods to Java.
 */
package quiz.storage

class QuizTypeMapper {

    fun toQuizTypeCode(quizType: QuizType): Int = toStatusCode(quizType)

    fun toQuizStatusCode(status: LessonStatus): Int = toTypeCode(status)

    fun fromQuizTypeCode(code: Int): QuizType = fromCode(code)

    companion object {

    @JvmStatic
    fun statusToCode(status: LessonStatus): Int = toTypeCode(status)

    @JvmStatic
    fun quizTypeToCode(quizType: QuizType): Int = toStatusCode(quizType)

    @JvmStatic
    fun toTypeCode(lessonStatus: LessonStatus?): Int {
        return when (lessonStatus) {
            LessonStatus.READY -> 0
            LessonStatus.PROGRESS -> 1
            LessonStatus.END -> 2
            null -> 0
        }
    }

    @JvmStatic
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

    @JvmStatic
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
}
