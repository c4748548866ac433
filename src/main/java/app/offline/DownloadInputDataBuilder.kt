/*
 * Fetches a category's quiz list and packs the inputs for a category download into WorkManager
 * Data. The quiz ids are also written into the shared ObjectRef, so the caller sees the same list
 * that went into the Data.
 */
package app.offline

import androidx.work.Data
import app.repository.QuizMediaConfig
import kotlin.jvm.internal.Ref

internal class DownloadInputDataBuilder(
  private val quizIds: Ref.ObjectRef<List<String>>,
  private val repository: OfflineRepositoryImpl,
  private val categoryId: String,
  private val notificationChannelId: String,
  private val categoryTitle: String,
  private val quizMediaConfig: QuizMediaConfig,
) {
  public suspend fun build(): Data {
    val category = repository.graphQlService.getQuizList(categoryId)
    // A null category, a null quiz list, null entries and null ids all drop out, so the list is
    // empty rather than an error.
    quizIds.element = category?.quizzes?.mapNotNull { it?._id } ?: emptyList()

    val objectMap = mapOf(
      "NOTIFICATION_CHANNEL_ID" to notificationChannelId,
      "CONTENT_ID" to categoryId,
      "CONTENT_TITLE" to categoryTitle,
      "CONTENT_TYPE" to "CATEGORY",
      "LESSON_ID_LIST" to arrayOf<String>(),
      "QUIZ_ID_LIST" to quizIds.element.toTypedArray(),
      "QUIZ_MEDIA_CONFIG" to quizMediaConfig.run {
        // Sizes are stored in this fixed order: question width, question height, answer width,
        // answer height.
        arrayOf(
          questionWidth,
          questionHeight,
          answerWidth,
          answerHeight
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
