package app.revision

import app.category.LevelRepository

/** The chapters of a subject, with the user's progress. */
internal suspend fun LevelRepository.chaptersFlow(subjectId: String) = getChapterProgress(subjectId)

/** The lessons and quizzes of one chapter, with the user's progress. */
internal suspend fun LevelRepository.chapterFlow(chapterId: String) = getChapterContent(chapterId)
