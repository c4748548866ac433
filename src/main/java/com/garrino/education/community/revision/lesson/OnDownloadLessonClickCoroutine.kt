package com.garrino.education.community.revision.lesson

/**
 * Downloads a lesson by id and title only when the availability repository allows it. It returns
 * Success with the resulting file name, or Unavailable without attempting the download.
 */
suspend fun LessonViewModel.onDownloadLessonClick(lessonId: String, lessonTitle: String): LessonViewModel.DownloadResult =
        if (downloadAvailabilityUseCase.repository.isDownloadAvailable()) {
            val fileName = downloadLessonUseCase.repository.downloadLesson(lessonId, lessonTitle)
            LessonViewModel.DownloadResult.Success(fileName)
        } else {
            LessonViewModel.DownloadResult.Unavailable
        }
