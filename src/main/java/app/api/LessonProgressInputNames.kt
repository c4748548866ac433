package app.api

import com.apollographql.apollo3.api.Optional

/*
 * LessonProgressInput's fields (named after the document: `learning_id`, `gutenberg_uuid`) under
 * the names LearningInputAdapter reads.
 */

val LessonProgressInput.learningId: Optional<Int?> get() = learning_id

val LessonProgressInput.gutenbergUuid: Optional<String?> get() = gutenberg_uuid
