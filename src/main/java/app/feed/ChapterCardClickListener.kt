package app.feed

import android.view.View
import app.revision.RevisionAdapter
import app.revision.RevisionViewModel

/**
 * A tap on a chapter's progress card. Type 1 is the lessons card: it opens the chapter's lesson
 * list.
 */
class ChapterCardClickListener(
    private val adapter: RevisionAdapter,
    private val item: RevisionViewModel.RevisionItem.ChapterContent,
    private val type: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        if (type == 1) {
            adapter.openLessonList(item.chapterId, item.chapterTitle)
        }
    }
}
