package coach

/** One exam card of the exam dates screen: its title, image and the dates of its timeline. */
data class CoachExam(
    val title: String?,
    val image: String?,
    val examDates: List<CoachExamDate>
)
