/*
 * Groups a list of lessons and a list of quizzes under one id.
 */
package app.course

data class ChapterContent(
    val id: String,
    val lessonList: List<LessonShort>,
    val quizList: List<QuizShort>,
)
