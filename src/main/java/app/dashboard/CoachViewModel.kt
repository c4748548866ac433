/*
 * Holds the coach dashboard's state as private mutable flows, each exposed through read-only
 * views. At creation it loads the user, the premium status, a primary-school flag and the exam
 * simulator and likely-subjects pair. Quiz lists, the time statistic and the live event load only
 * when their methods are called, through launchRequest. Failed quizzes and the live event come
 * back through SwitchingValueSetter and SwitchingListSetter in mode 0, which cast their target to
 * this class and write _failedQuizzesFlow and _liveEvent directly. Those two fields must therefore
 * stay internal and keep their types.
 */
package app.dashboard

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.coach.CoachRepositoryHolder
import app.coach.CoachRepositoryWrapper
import app.liveevent.LiveEventHolder
import app.model.SchoolLevel
import app.premium.IsPremium
import app.userconfig.GetUserConfigUseCase
import base.request.BaseViewModel
import base.request.LoadingState
import base.request.UiState
import coach.QuizResultType as PririVikStatus
import coach.PririVik as PririVikResult
import coach.TimeStat as ValueStat
import app.liveevent2.LiveEvent
import app.model.TimeStat.PeriodFilter
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import coach.TimeStat
import com.garrino.education.community.EducationApplication
import exam.holder.ExamRepositoryContainer
import exam.holder.ExamRepositoryWrapper
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import user.usecase.UserRepositoryHolder

class CoachViewModel(private val app: EducationApplication) : BaseViewModel(app) {

    companion object {
        @JvmField
        val TAG: String = CoachViewModel::class.java.simpleName
    }

    /**
     * Despite its name, this wraps the user data store; its fetchUser result fills _coachState.
     */
    private val coachRepository by lazy { UserRepositoryHolder(app.userDataStore) }

    /**
     * Stays null until fetchUser returns; firstNameFlow is derived from it.
     */
    private val _coachState = MutableStateFlow<User?>(null)
    val coachStateFlow: Flow<User?> = _coachState

    /**
     * Holds the negation of isPremium, so true means the user is not premium; it reads false until
     * that call returns.
     */
    private val _examAvailable = MutableStateFlow(false)
    val examAvailableFlow: Flow<Boolean> = _examAvailable

    /**
     * ShowExam is chosen when at least one of the two values is non-blank, so the other may still
     * be null or blank. For example, a blank id with a non-blank URL gives ShowExam("", url).
     */
    sealed interface CoachState {
        data class ShowExam(val simulatorId: String?, val likelySubjectsUrl: String?) : CoachState
        data object HideExam : CoachState
    }

    /** The name the dashboard reads for CoachState. */
    typealias ExamState = CoachState

    private val getUserConfigUseCase by lazy { GetUserConfigUseCase(app.sessionManager) }

    /**
     * Set synchronously in init; it is true for every product other than PRIMAIRE, including when
     * the config is null.
     */
    private val _secondaryCoachFlagFlow = MutableStateFlow(false)

    private val examRepository by lazy { IsPremium(app.userRepository) }

    private val timeStatRepository by lazy { CoachRepositoryWrapper(app.coachRepository) }
    private val _timeStatFlow = MutableStateFlow<UiState<ValueStat?>>(LoadingState())
    val timeStatFlow: StateFlow<UiState<ValueStat?>> = _timeStatFlow

    private val quizResultsRepository by lazy { CoachRepositoryHolder(app.coachRepository) }
    /**
     * Internal because SwitchingValueSetter writes it from outside the class.
     */
    internal val _failedQuizzesFlow = MutableStateFlow<UiState<List<PririVikResult>>>(LoadingState())
    val failedQuizzesFlow: Flow<UiState<List<PririVikResult>>> = _failedQuizzesFlow

    private val _successfulQuizzesFlow = MutableStateFlow<UiState<List<PririVikResult>>>(LoadingState())
    val successfulQuizzesFlow: Flow<UiState<List<PririVikResult>>> = _successfulQuizzesFlow

    private val simulatorRepository by lazy { ExamRepositoryWrapper(app.examRepository) }
    private val likelySubjectsRepository by lazy { ExamRepositoryContainer(app.examRepository) }

    /**
     * Starts as HideExam and stays there if the fetch coroutine fails before assigning.
     */
    private val _coachExamState = MutableStateFlow<CoachState>(CoachState.HideExam)
    val examStateFlow: StateFlow<CoachState> = _coachExamState

    private val coachGoalRepository by lazy { LiveEventHolder(app.coachGoalRepository) }

    /**
     * Internal because SwitchingListSetter writes it from outside the class.
     */
    internal val _liveEvent = MutableStateFlow<UiState<LiveEvent>>(LoadingState())
    val liveEventFlow: Flow<UiState<LiveEvent>> = _liveEvent

    init {
        // Each load runs in its own coroutine under viewModelScope, so the loads do not wait on
        // each other and may finish in any order.
        viewModelScope.launch(createExceptionHandler()) {
            _coachState.value = coachRepository.repository.fetchUser()
        }
        viewModelScope.launch(createExceptionHandler()) {
            _examAvailable.value = !(examRepository.repository.isPremium())
        }
        // secondary coach unless the user's section is primary school
        _secondaryCoachFlagFlow.value =
            getUserConfigUseCase()?.product != SchoolLevel.PRIMAIRE

        viewModelScope.launch(createExceptionHandler()) {
            // The URL is fetched only after this call returns, so a failure here also skips the
            // URL fetch.
            val simulatorId = simulatorRepository.repository.fetchSimulatorId()
            val likelySubjectsUrl = likelySubjectsRepository.repository.fetchLikelySubjectsUrl()
            _coachExamState.value = if (simulatorId.isNullOrBlank().not() || likelySubjectsUrl.isNullOrBlank().not()) {
                CoachState.ShowExam(simulatorId, likelySubjectsUrl)
            } else {
                CoachState.HideExam
            }
        }
    }

    fun getSuccessfulCoachQuizzes() {
        launchRequest({
            // Uses the same arguments as the failed-quiz request, differing only in status.
            quizResultsRepository.repository.fetchQuizzes(PririVikStatus.SUCCESS, 1, 4).quizzes
        }) { _successfulQuizzesFlow.value = it }
    }

    fun getFailedCoachQuizzes() {
        launchRequest({
            quizResultsRepository.repository.fetchQuizzes(PririVikStatus.FAIL, 1, 4).quizzes
        }, SwitchingValueSetter(0, this))
    }

    fun getTimeStat(statType: TimeStat.Type) {
        launchRequest({
            timeStatRepository.repository.fetchTimeStat(statType)
        }) { @Suppress("UNCHECKED_CAST") _timeStatFlow.value = it as UiState<ValueStat?> }
    }

    // The names the dashboard reads.
    val firstNameFlow: StateFlow<String?> =
        _coachState.map { it?.firstName }.stateIn(viewModelScope, SharingStarted.Eagerly, null)
    /**
     * These aliases point to the same flow objects, so every write to the private flows shows up
     * here.
     */
    val showAcademyCardFlow: StateFlow<Boolean> = _secondaryCoachFlagFlow
    val showPremiumCardFlow: StateFlow<Boolean> = _examAvailable
    val successPririVikListFlow: StateFlow<UiState<List<PririVikResult>>> = _successfulQuizzesFlow
    val failedPririVikListFlow: StateFlow<UiState<List<PririVikResult>>> = _failedQuizzesFlow
    val liveEventStatusFlow: StateFlow<UiState<LiveEvent>> = _liveEvent

    /**
     * Maps the period to its stat type and delegates to getTimeStat.
     */
    fun loadTimeStat(period: PeriodFilter) = getTimeStat(period.statType)

    fun loadSuccessfulQuizzes() = getSuccessfulCoachQuizzes()

    fun loadFailedQuizzes() = getFailedCoachQuizzes()

    /** The live event is the one dashboard datum not loaded once at creation. */
    fun loadDashboardData() = getLiveEvent()

    /**
     * Always builds a CoachViewModel, whatever modelClass is requested.
     */
    class Factory(private val app: EducationApplication) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return CoachViewModel(app) as T
        }
    }

    fun getLiveEvent() {
        launchRequest({
            // The result is written into _liveEvent by SwitchingListSetter in mode 0.
            coachGoalRepository.repository.awaitEvent()
        }, SwitchingListSetter(0, this))
    }
}
