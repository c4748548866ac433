package coach

import Xd.D_2

/**
 * Equality, hashing and copy use examDates alone, the only constructor property.
 */
data class CoachExam(

    val examDates: D_2
) {
    // title and image are always null
    override fun toString(): String = "CoachExam(title=null, image=null, examDates=$examDates)"
}
