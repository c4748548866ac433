/*
 * Marks the lesson DONE through the activity's view model once its page is scrolled to the end,
 * unless the lesson content is blank.
 */
package com.garrino.education.community.revision.lesson

import app.course.LessonProgress
import app.lesson.model.Lesson

class LessonPageCompleteListener(
  private  val lesson: Lesson,
  private  val activity: LessonActivity
) : LessonScrollView.OnPageCompleteListener {

override fun onPageComplete() {
if (lesson.content.isBlank().not()) {
activity.viewModel.updateProgress(activity.lessonId, LessonProgress.DONE)
 }
}

  }
