package app.revision.lessonlist

import app.course.LessonShort
import app.model.SchoolLevel

/** Smart AdServer format of the banner shown in a chapter's lesson list (the feed's first banner). */
private const val LESSON_LIST_AD_FORMAT_ID = 86286L

/**
 * Shows the lessons of a chapter: a premium lesson is locked for a user without premium, and such
 * a user sees a banner after the first lesson, on the ad page of the user's product.
 */
fun LessonListAdapter.submitExams(lessonList: List<LessonShort>, isPremium: Boolean, product: SchoolLevel) {
    val items = lessonList.mapTo(ArrayList<LessonListAdapter.Item>()) { lesson ->
        LessonListAdapter.Item.LessonItem(
            id = lesson.id,
            title = lesson.title,
            progress = lesson.progress,
            displayAsLockedForPremium = lesson.isPremiumAccess && !isPremium,
            author = lesson.author,
        )
    }
    if (!isPremium && items.size > 1) items.add(1, LessonListAdapter.Item.AdItem(product.id, LESSON_LIST_AD_FORMAT_ID))
    submitList(items)
}
