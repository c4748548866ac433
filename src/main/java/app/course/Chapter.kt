/*
 * Summarizes a chapter: its number, lesson and quiz totals next to done counts, and preview lists
 * of lessons and quizzes.
 */
package app.course

data class Chapter(
    val id: String,
    val title: String,
    val chapterNumber: Int,
    val lessonCount: Int,
    val lessonDoneCount: Int,
    val quizCount: Int,
    val quizDoneCount: Int,
    val lessonPreviewList: List<LessonShort>,
    val quizPreviewList: List<QuizShort>,
)
