package coach

/** One exam of dates_exam_education.json, as Gson reads it: its title and its dates. */
data class ExamDatesItem(
    val dates: List<String>?,
    val description: String?,
    val image: String?,
    val subtitle: String?,
    val title: String?,
)
