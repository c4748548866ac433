/*
 * Two display variants for search: a lesson, or a file path.
 */
package app.search.model

import app.lesson.model.Lesson

sealed class SearchViewItem {
    class LessonItem(val lesson: Lesson) : SearchViewItem()
    class FileItem(val filePath: String) : SearchViewItem()
}
