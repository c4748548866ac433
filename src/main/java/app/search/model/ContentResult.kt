package app.search.model


/** What a search result opens: a downloaded past paper (a PDF on disk) or a lesson. */
sealed class ContentResult {
    class Pdf(val filePath: String) : ContentResult()
    class Lesson(val lesson: app.lesson.model.Lesson) : ContentResult()
}
