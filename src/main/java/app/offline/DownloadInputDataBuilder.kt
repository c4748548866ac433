package app.offline

import androidx.work.Data
import app.media.QuizMediaConfig
import kotlin.jvm.internal.Ref

private class DownloadInputDataBuilder(
  private val quizIds: Ref.ObjectRef<List<String>>,
  private val repository: OfflineRepositoryImpl,
  private val categoryId: String,
  private val notificationChannelId: String,
  private val categoryTitle: String,
  private val quizMediaConfig: QuizMediaConfig,
) {
  public suspend fun build(): Data {
    val category = repository.graphQlService.getTeacherAcademy(categoryId)
    // A null category, quiz list or quiz id gives an empty or shorter list; quizIds keeps the
    // result for the caller.
    quizIds.element = category?.quizzes?.mapNotNull { it?.quizId } ?: emptyList()

    val objectMap = mapOf(
      "NOTIFICATION_CHANNEL_ID" to notificationChannelId,
      "CONTENT_ID" to categoryId,
      "CONTENT_TITLE" to categoryTitle,
      "CONTENT_TYPE" to "CATEGORY",
      "LESSON_ID_LIST" to arrayOf<String>(),
      "QUIZ_ID_LIST" to quizIds.element.toTypedArray(),
      "QUIZ_MEDIA_CONFIG" to quizMediaConfig.run {
        // Flags are stored in this fixed order: images, audio, video, pdf.
        arrayOf(
          preloadImages,
          preloadAudio,
          preloadVideo,
          preloadPdf
        )
      }
    )

    return Data.Builder().apply {
      for ((key, value) in objectMap) {
        put(key, value)
      }
    }.build()
  }
}
