package coach

/**
 * One entry of an exam's timeline on the exam dates screen, which shows it through toString().
 */
data class CoachExamDate(val date: String) {
    override fun toString(): String = date
}
