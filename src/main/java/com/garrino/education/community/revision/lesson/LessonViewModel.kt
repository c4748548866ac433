package com.garrino.education.community.revision.lesson

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.course.LessonProgress
import app.lesson.model.Lesson
import app.lesson.ui.GetLessonCoroutine
import app.lesson.ui.LessonExceptionHandler
import app.lesson.ui.SendTimeActivityCoroutine
import app.repositories.LessonRepositoryHolder
import app.user.repository.UserRepository
import base.request.BaseViewModel
import base.request.UiState
import com.garrino.education.community.EducationApplication
import data.file.FileRepository
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import time.domain.AddActivityUseCase
import time.model.ActivityRecord

/**
 * State of the lesson screen: the lesson read by id, its PDF download, its reading progress
 * (saved locally for the next progress sync) and the time spent on it.
 */
class LessonViewModel(
    app: EducationApplication,
    val lessonId: String,
) : BaseViewModel(app) {

    val repositoryHolder = LessonRepositoryHolder(app.httpLazy.value)

    /** The id the time records are kept under. */
    val contentId: String get() = lessonId

    val mutableLessonState = MutableLiveData<UiState<Lesson>>()
    val lessonState: LiveData<UiState<Lesson>> get() = mutableLessonState

    val mutablePdfState = MutableLiveData<UiState<PdfResult>>()
    val pdfState: LiveData<UiState<PdfResult>> get() = mutablePdfState

    /** Seconds since the epoch at the last resume; the time spent runs from here. */
    var startTime: Long = System.currentTimeMillis() / 1000L

    val activityRecorder = ActivityRecorder(AddActivityUseCase(app.timeRepository, app.userRepository))

    private val downloadRepository = LessonDownloadRepository(app.userRepository, app.fileRepositoryLazy.value)
    val downloadAvailabilityUseCase = LessonDownloadUseCase(downloadRepository)
    val downloadLessonUseCase = LessonDownloadUseCase(downloadRepository)

    /** Loads the lesson by id and posts its states into [lessonState]. */
    fun loadLesson() {
        runRequest(GetLessonCoroutine(this), LessonStateConsumer(this))
    }

    fun runRequest(coroutine: GetLessonCoroutine, consumer: (UiState<*>) -> Unit) {
        executeFlowWithStatusUpdate({ coroutine() }, consumer)
    }

    /**
     * Runs the PDF download and hands its states to the consumer: the file's path, or the premium
     * offer when the user may not download it.
     */
    fun execute(coroutine: OnDownloadLessonClickCoroutine, consumer: (UiState<*>) -> Unit) {
        executeWithStatusUpdate({
            when (val result = coroutine()) {
                is DownloadResult.Success -> PdfResult.Downloaded(result.fileName)
                DownloadResult.Unavailable -> PdfResult.PremiumRequired
            }
        }, consumer)
    }

    /** Forwards each state of the PDF download to [pdfState]. */
    val pdfStateConsumer: (UiState<*>) -> Unit = { state ->
        @Suppress("UNCHECKED_CAST")
        mutablePdfState.value = state as UiState<PdfResult>
    }

    /** Saves the lesson's progress locally; the next progress sync sends it. */
    fun updateProgress(id: String, progress: LessonProgress) {
        viewModelScope.launch(LessonExceptionHandler(CoroutineExceptionHandler)) {
            repositoryHolder.lessonRepository.updateLessonProgress(id, progress)
        }
    }

    /**
     * Records the time spent since [startTime]. The screen sends it as it pauses, often as it
     * closes: GlobalScope keeps the record running after the view model is cleared.
     */
    fun sendTimeSpend() {
        GlobalScope.launch(LessonExceptionHandler(CoroutineExceptionHandler)) {
            SendTimeActivityCoroutine(this@LessonViewModel)()
        }
    }

    sealed class PdfResult {
        data class Downloaded(val path: String) : PdfResult()
        object PremiumRequired : PdfResult()
    }

    sealed class DownloadResult {
        data class Success(val fileName: String) : DownloadResult()
        object Unavailable : DownloadResult()
    }

    /** Sends one time record through the time repository. */
    class ActivityRecorder(private val addActivityUseCase: AddActivityUseCase) {
        suspend fun send(record: ActivityRecord) = addActivityUseCase.execute(record)
    }

    /** The lesson PDF is for premium users; it downloads to the cache. */
    class LessonDownloadRepository(
        private val userRepository: UserRepository,
        private val fileRepository: FileRepository,
    ) {
        suspend fun isDownloadAvailable(): Boolean = userRepository.isPremium()

        suspend fun downloadLesson(lessonId: String, url: String): String = fileRepository.download(lessonId, url)
    }

    class LessonDownloadUseCase(val repository: LessonDownloadRepository)

    class Factory(
        private val app: EducationApplication,
        private val lessonId: String,
    ) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = LessonViewModel(app, lessonId) as T
    }

    companion object {
        val TAG: String = LessonViewModel::class.java.simpleName
    }
}

/** The PDF download of a lesson, run by [LessonViewModel.execute]. */
class OnDownloadLessonClickCoroutine(
    private val viewModel: LessonViewModel,
    private val lessonId: String,
    private val lessonTitle: String,
) {
    suspend operator fun invoke(): LessonViewModel.DownloadResult = viewModel.onDownloadLessonClick(lessonId, lessonTitle)
}
