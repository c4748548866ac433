package app.report

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.community.report.ReportRepository
import app.report2.ReasonListType
import app.report2.ReportTarget
import base.request.BaseViewModel
import base.request.UiState
import com.garrino.education.community.EducationApplication
import community.report.ReportRepositoryImpl
import reportsubmit.ReportSubmitter

/**
 * Loads the report reasons offered for the reported content's kind (the forum's for posts and
 * responses, the lessons' otherwise), then sends the report through the report repository.
 */
class ReportContentViewModel(
    app: EducationApplication,
    private val target: ReportTarget,
    private val reportRepository: ReportRepository
) : BaseViewModel(app) {

    private val reportSubmitter = ReportSubmitter(reportRepository, app.userRepository)

    private val mutableReasonsState = MutableLiveData<UiState<Any>>()
    val reasonsState: LiveData<UiState<Any>> = mutableReasonsState

    private val mutableSendState = MutableLiveData<UiState<Any>>()
    val sendState: LiveData<UiState<Any>> = mutableSendState

    /** The request that loads the reasons for [target]. */
    fun loadExamsBlock(): suspend () -> Any = {
        reportRepository.getReasonList(
            when (target) {
                ReportTarget.POST, ReportTarget.RESPONSE -> ReasonListType.Forum
                ReportTarget.LESSON, ReportTarget.QUIZ -> ReasonListType.Lesson
            }
        )
    }

    /** Receives every state of the reasons request: loading, the reasons, or the error. */
    fun handleLoadError(state: UiState<Any>) {
        mutableReasonsState.value = state
    }

    fun launchRequest(request: suspend () -> Any, onUpdate: (UiState<Any>) -> Unit) =
        executeWithStatusUpdate(request, onUpdate)

    /**
     * Sends the report: the reason, the content (id and title), the user's comment and, for a quiz
     * exercise, its id and one-based number.
     */
    fun sendReportContent(
        comment: String,
        reasonId: String,
        contentId: String,
        contentName: String,
        exerciseId: String?,
        exercisePosition: Int?
    ) {
        launchRequest({
            reportSubmitter.submitReport(target, reasonId, contentId, contentName, comment, exerciseId, exercisePosition)
        }) { mutableSendState.value = it }
    }

    /**
     * The repository uses the app's GraphQL client, the one the coach repository holds (the
     * application keeps its own report repository private).
     */
    class Factory(private val app: EducationApplication, private val target: ReportTarget) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            ReportContentViewModel(
                app,
                target,
                ReportRepositoryImpl(app, app.coachRepository.graphQLService, app.userConfigRepository)
            ) as T
    }
}
