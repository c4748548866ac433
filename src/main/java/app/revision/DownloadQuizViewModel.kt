/*
 * Starts offline downloads of one quiz or of a whole category, and deletes a selected quiz's
 * media. Each job runs through executeWithStatusUpdate: the first lambda does the work and the
 * second receives status values. Those values are posted into one of three LiveData streams that
 * views observe through the matching *View properties. The factory builds all three use cases from
 * the application's authRepository.
 */
package app.revision

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.MutableLiveData
import app.analytics.enrich.Analytics as Analytics2
import app.analytics.enrich.AnalyticsEvent
import app.ui4.getImageSize
import base.request.BaseViewModel
import base.request.UiState
import com.garrino.education.community.EducationApplication
import com.garrino.education.community.R
import offline.OfflineClearUseCase
import offline.OfflineDeleteUseCase
import offline.OfflineLoadUseCase
import app.repository.QuizMediaConfig

class DownloadQuizViewModel(
    app: EducationApplication,
    private val downloadQuiz: OfflineClearUseCase,
    private val downloadCategoryQuizzes: OfflineLoadUseCase,
    internal val deleteContentMedia: OfflineDeleteUseCase
) : BaseViewModel(app) {

    private val quizDownloadStatus = MutableLiveData<UiState<Unit>>()
    /**
     * Holds the same instance as the private field, so observers see every posted status.
     */
    val quizDownloadStatusView: MutableLiveData<UiState<Unit>> = quizDownloadStatus

    /**
     * Internal so that StatusResultFunction (resultType 0) and deletion results can reach it.
     */
    internal val categoryDownloadStatus = MutableLiveData<UiState<String>>()
    val categoryDownloadStatusView: MutableLiveData<UiState<String>> = categoryDownloadStatus

    private val categoryQuizzesStatus = MutableLiveData<UiState<List<String>>>()
    val categoryQuizzesStatusView: MutableLiveData<UiState<List<String>>> = categoryQuizzesStatus

    /**
     * Must be set before deleteSelectedQuiz is called; while it is null, the delete does nothing.
     */
    var selectedQuizId: String? = null
    var pendingQuizIdTitle: Pair<String, String>? = null

    fun startQuizDownload(quizId: String, quizTitle: String) {
        // Logged before the download starts, so the event is recorded even when the download later
        // fails.
        Analytics2.logEvent(
            AnalyticsEvent().apply {
                name = "Download quiz"
                properties = mapOf("quiz_id" to quizId, "quiz_title" to quizTitle)
            }
        )
        // postValue lets status updates arrive from a background thread; the generic cast only
        // checks the outer UiState type.
        executeWithStatusUpdate({
            downloadQuiz(
                quizId = quizId,
                quizTitle = quizTitle,
                notificationTitle = getApplication<EducationApplication>().getString(R.string.notification_message_quiz_ready),
                dimension = getApplication<EducationApplication>().getImageSize()
            )
        }) { status -> quizDownloadStatus.postValue(status as UiState<Unit>) }
    }

    fun startCategoryQuizzesDownload(chapterId: String, chapterTitle: String) {
        executeWithStatusUpdate({
            // The named arguments match the private invoke extension below, which returns the
            // enqueued quiz ids that then reach categoryQuizzesStatus.
            downloadCategoryQuizzes(
                categoryId = chapterId,
                categoryName = chapterTitle,
                notificationTitle = getApplication<EducationApplication>().getString(R.string.notification_message_quiz_ready),
                dimension = getApplication<EducationApplication>().getImageSize()
            )
        }) { status -> categoryQuizzesStatus.postValue(status as UiState<List<String>>) }
    }

    /**
     * Deletes the offline media of the quiz chosen for deletion; its id is then posted to
     * categoryDownloadStatus, so the list shows it as no longer downloaded.
     */
    fun deleteSelectedQuiz() {
        // Returns silently when no quiz is selected, and no status is posted.
        val quizId = selectedQuizId ?: return
        // The continuation calls back into deleteContentMedia on this view model, which is why
        // that property is internal.
        executeWithStatusUpdate(DeleteQuizContinuation(this, quizId)) { status ->
            categoryDownloadStatus.postValue(status as UiState<String>)
        }
    }

    /**
     * Enqueues one download of every quiz of a category (a chapter), under the category's title;
     * gives the ids of the quizzes it downloads.
     */
    private suspend operator fun OfflineLoadUseCase.invoke(
        categoryId: String,
        categoryName: String,
        notificationTitle: String,
        dimension: QuizMediaConfig
    ): List<String> = offlineRepository.enqueueCategoryDownload(categoryId, categoryName, notificationTitle, dimension)

    /**
     * Ignores modelClass and always builds a DownloadQuizViewModel, which is cast unchecked to T.
     */
    class DownloadQuizViewModelFactory(private val application: EducationApplication) :
        ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return DownloadQuizViewModel(
                application,
                OfflineClearUseCase(application.authRepository),
                OfflineLoadUseCase(application.authRepository),
                OfflineDeleteUseCase(application.authRepository)
            ) as T
        }
    }
}
