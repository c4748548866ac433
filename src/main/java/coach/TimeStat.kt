package coach

/**
 * Time spent by the user over a period, in the unit the server gives its durations: the total,
 * and the parts spent on quizzes and on lessons.
 */
data class TimeStat(
    val totalTime: Int,
    val quizTime: Int,
    val lessonTime: Int
) {
    /**
     * The period asked for: Since is all time (no period sent to the server).
     */
    enum class StatType {
        Since,
        Month,
        Week,
        Today
    }

    typealias Type = StatType
}
