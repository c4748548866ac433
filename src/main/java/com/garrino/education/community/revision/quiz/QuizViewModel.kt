package com.garrino.education.community.revision.quiz

import androidx.lifecycle.MutableLiveData
import app.education.sync.uploadBookmarks
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.quiz.ExerciseModel
import app.quiz.ExerciseModelMapper
import androidx.lifecycle.LiveData
import app.zentabex.GetQuizCoroutine
import app.zentabex.QuizErrorHandler
import app.util2.logInfo
import base.request.BaseViewModel
import base.request.Result
import com.garrino.education.community.EducationApplication
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import quiz.Quiz
import answer.DeleteCurrentStateUseCase
import answer.GetQuizUseCase
import answer.SetCurrentExerciseIdUseCase
import answer.SetQuizDoneUseCase
import time.domain.AddActivityUseCase

/**
 * Keeps the quiz position and answer state for one quiz, and tells the screen what to show through
 * state.
 */
class QuizViewModel(
    application: EducationApplication,
    private val quizId: String,
    val getQuizUseCase: GetQuizUseCase,
    private val deleteCurrentStateUseCase: DeleteCurrentStateUseCase,
    private val setCurrentExerciseIdUseCase: SetCurrentExerciseIdUseCase,
    private val setQuizDoneUseCase: SetQuizDoneUseCase,
    private val addTimeActivityUseCase: AddActivityUseCase
) : BaseViewModel(application) {

    sealed class Event {
        class ShowMessage(val consumableMessage: Result<String>) : Event()

        class ShowExercise(val exercise: ExerciseModel) : Event()
        object Loading: Event()
        object Finished : Event()
        class ShowExplanation(val exercise: ExerciseModel) : Event()
    }

    /**
     * What the quiz screen shows: the quiz loading, a load error, an exercise to answer, the same
     * exercise once its answers and explanation are revealed, or the result at the end.
     */
    sealed class State {
        object Loading : State()
        class Error(val error: ErrorMessage) : State()
        class DisplayExercise(val exercise: ExerciseModel) : State()
        class ExerciseUnlocked(val exercise: ExerciseModel) : State()
        object Finished : State()
    }

    /** A load error's message, shown once. */
    class ErrorMessage(private val content: Result<String>) {
        fun message(): String? = content.getContentIfNotHandled()
    }

    typealias QuizViewModelFactory = Factory

    val stateLiveData: LiveData<State> get() = _state
    val mutableState: MutableLiveData<State> get() = _state

    /** The id of the exercise whose answers the question fragments are to check and save. */
    val mutableMessage: MutableLiveData<String> get() = _message
    val exerciseToRefresh: LiveData<String> get() = _message

    /** The loaded quiz, null until the load has succeeded. */
    val quiz: Quiz? get() = currentQuiz

    val contentId: String get() = quizId
    val deleteQuizUseCase: DeleteCurrentStateUseCase get() = deleteCurrentStateUseCase

    /** When the screen last came to the front; the time up to a pause is added to elapsedTime. */
    var lastResumeTime: Long = 0

    private var initialExerciseId: String? = null

    /**
     * Loads the quiz. A quiz opened without an exercise to resume at and not to show its result
     * starts again: its stored state is deleted first. It then shows the exercise to resume at (the
     * first when none), or the result when forced.
     */
    fun start(forced: Boolean, initialExerciseId: String?) {
        this.initialExerciseId = initialExerciseId
        resultRequested = forced
        launchRequest(
            GetQuizCoroutine(forced, initialExerciseId, this, null),
            QuizErrorHandler(this, forced, initialExerciseId)
        )
    }

    /**
     * Runs a quiz load in the view model's scope, showing the loader meanwhile; a failure goes to
     * onError on the main thread.
     */
    fun launchRequest(request: suspend () -> Any?, onError: (Throwable) -> Unit) {
        _state.value = State.Loading
        viewModelScope.launch {
            try {
                onQuizLoaded(request() as Quiz)
            } catch (e: Exception) {
                onError(e)
            }
        }
    }

    private fun onQuizLoaded(quiz: Quiz) {
        currentQuiz = quiz
        exercises.clear()
        exercises.addAll(ExerciseModelMapper.toExerciseModels(quiz.exerciseList))
        if (resultRequested || exercises.isEmpty()) {
            _state.value = State.Finished
        } else {
            val index = exercises.indexOfFirst { it.id == initialExerciseId }
            showExercise(if (index < 0) 0 else index)
        }
    }

    private var resultRequested = false

    /**
     * A quiz load failed: the error is shown, and a retry (refreshQuiz) loads again with the
     * failed load's inputs.
     */
    fun onLoadError(error: Throwable, forced: Boolean, initialExerciseId: String?) {
        resultRequested = forced
        this.initialExerciseId = initialExerciseId
        _state.value = State.Error(ErrorMessage(Result(error.message ?: error.toString())))
    }

    /**
     * After a load error, loads the quiz again. Once it is loaded, each question fragment of the
     * shown exercise calls it with whether the answer it just saved is correct; the progress is
     * stored once, with the last of them, when every answer of the exercise is saved (a finished
     * quiz gets one score).
     */
    fun refreshQuiz(forced: Boolean) {
        if (currentQuiz == null) {
            start(resultRequested, initialExerciseId)
        } else if (++flaggedQuestions == (exercises.getOrNull(currentIndex)?.questionList?.size ?: 1)) {
            onAnswerSaved(forced)
        }
    }

    /** The questions of the shown exercise whose answers are saved. */
    private var flaggedQuestions = 0

    /** Adds the time since the last resume to the time spent on the quiz. */
    fun refreshQuizStats() {
        if (lastResumeTime > 0) {
            elapsedTime += System.currentTimeMillis() - lastResumeTime
            lastResumeTime = 0
        }
    }

    /**
     * The action button: the first tap reveals the current exercise's answers and explanation and
     * asks the question fragments to save the answers; the next tap moves on, at once when the
     * answers are saved, or as soon as they are.
     */
    fun toggleFavorite() {
        if (answered) {
            if (answerState is QuizState.QuizStateFlagged) {
                nextExercise()
            } else {
                advanceWhenSaved = true
            }
        } else {
            exercises.getOrNull(currentIndex)?.let {
                answered = true
                mutableMessage.value = it.id
                mutableState.value = State.ExerciseUnlocked(it)
            }
        }
    }

    companion object {
        private val TAG = QuizViewModel::class.java.simpleName
    }

    private val _state = MutableLiveData<State>()
    val state = _state
    private val _message = MutableLiveData<String>()
    val message = _message

    val exercises = ArrayList<ExerciseModel>()
    /**
     * -1 means no exercise shown yet; showExercise sets it to a valid index of exercises.
     */
    var currentIndex = -1
    private var currentQuiz: Quiz? = null
    var answered: Boolean = false
    var advanceWhenSaved: Boolean = false
    private var elapsedTime: Long = 0

    var answerState: QuizState = QuizState.QuizStateIdle.INSTANCE

    /**
     * The index must be within exercises. Resets the per-exercise flags so the new exercise starts
     * unanswered.
     */
    private fun showExercise(index: Int) {
        currentIndex = index
        answered = false
        advanceWhenSaved = false
        flaggedQuestions = 0
        answerState = QuizState.QuizStateIdle.INSTANCE
        val exercise = exercises[index]
        _state.value = State.DisplayExercise(exercise)
    }

    fun nextExercise() {
        // Past the last exercise, Finished is emitted before the time is recorded.
        if (currentIndex < exercises.size - 1) {
            showExercise(currentIndex + 1)
        } else {
            _state.value = State.Finished
            // The time since the last resume counts too: a quiz done in one sitting has no pause.
            refreshQuizStats()
            // GlobalScope keeps the time record running after the ViewModel is cleared on
            // Finished; the handler drops any failure.
            GlobalScope.launch(CoroutineExceptionHandler { _, _ -> }) {
                finishQuiz()
            }
        }
    }

    /**
     * Stores the progress once an answer is saved: the next exercise id, or the quiz as done
     * when the last exercise was answered. Advances if the user already asked for it.
     */
    fun onAnswerSaved(isCorrect: Boolean) {
        viewModelScope.launch {
            // Stores the id of the exercise to resume at. With 5 exercises and currentIndex 3, it
            // stores exercises[4].id; at index 4 the quiz is marked done.
            if (currentIndex < exercises.size - 1) {
                setCurrentExerciseIdUseCase.execute(quizId, exercises[currentIndex + 1].id)
            } else {
                currentQuiz?.let { quiz ->
                    setQuizDoneUseCase.execute(quiz.id, quiz.maximalScore, quiz.successScore)
                    val application = getApplication<EducationApplication>()
                    // Launched outside viewModelScope so the bookmark upload is not cancelled with
                    // the ViewModel; failures are dropped.
                    GlobalScope.launch(CoroutineExceptionHandler { _, _ -> }) {
                        application.uploadBookmarks()
                    }
                    // Makes the let block non-null, so the log below runs only when currentQuiz is
                    // null.
                    Unit
                } ?: logInfo(TAG, "Quiz is null when trying to set quiz done")
            }
            // Set only after the progress is stored, so advancing never runs ahead of the save.
            answerState = QuizState.QuizStateFlagged(isCorrect)
            if (advanceWhenSaved) {
                nextExercise()
            }
        }
    }

    /**
     * Records the time spent on the finished quiz.
     */
    private suspend fun finishQuiz() {
        addTimeActivityUseCase.execute(mapOf(
            TimeActivity.dateKey to TimeActivity.getCurrentDateKey(),
            TimeActivity.timeKey to elapsedTime.toInt(),
            TimeActivity.itemIdKey to quizId,
            TimeActivity.itemTypeKey to TimeActivity.QUIZ_TYPE)
        )
    }

    class Factory(
        private val application: EducationApplication,
        private val quizId: String
    ) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            val getQuizUseCase =
                GetQuizUseCase(application.networkSource)
            val deleteCurrentStateUseCase =
                DeleteCurrentStateUseCase(application.networkSource)
            val setCurrentExerciseIdUseCase =
                SetCurrentExerciseIdUseCase(application.networkSource)
            val setQuizDoneUseCase =
                SetQuizDoneUseCase(application.networkSource)
            val addActivityUseCase =
                AddActivityUseCase(application.timeRepository, application.getUserRepository ())
            // Always builds a QuizViewModel, whatever modelClass is asked for.
            @Suppress("UNCHECKED_CAST")
            return QuizViewModel(
                application = application,
                quizId = quizId,
                getQuizUseCase = getQuizUseCase,
                deleteCurrentStateUseCase = deleteCurrentStateUseCase,
                setCurrentExerciseIdUseCase = setCurrentExerciseIdUseCase,
                setQuizDoneUseCase = setQuizDoneUseCase,
                addTimeActivityUseCase = addActivityUseCase
            ) as T
        }
    }
}
