package coach

/**
 * Equality, hashing and copy use examDates alone, the only constructor property.
 */
data class CoachExam(

    val examDates: List<CoachExamDate>
) {
    // title and image are always null
    override fun toString(): String = "CoachExam(title=null, image=null, examDates=$examDates)"
}
