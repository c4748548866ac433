package app.revision

import app.course.Chapter
import app.course.ChapterContent

/**
 * Either one chapter's content or a list of chapters, set by the map collectors.
 */
sealed class ViewState {
    data class ChapterDetail(val chapterContent: ChapterContent) : ViewState()
    data class ChapterList(val chapterList: List<Chapter>) : ViewState()

    /** The two states under the names the update collectors use. */
    typealias ChapterDetailState = ChapterDetail
    typealias ChapterListState = ChapterList
}
