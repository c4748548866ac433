package com.garrino.education.community.revision.quiz

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.quiz.ExerciseModel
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
    private val getQuizUseCase: GetQuizUseCase,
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

    companion object {
        private val TAG = QuizViewModel::class.java.simpleName
    }

    private val _state = MutableLiveData<Event>()
    val state = _state
    private val _message = MutableLiveData<String>()
    val message = _message

    private val exercises = ArrayList<ExerciseModel>()
    /**
     * -1 means no exercise shown yet; showExercise sets it to a valid index of exercises.
     */
    private var currentIndex = -1
    private var currentQuiz: Quiz? = null
    private var answered: Boolean = false
    private var advanceWhenSaved: Boolean = false
    private var elapsedTime: Long = 0

    private var answerState: QuizState = QuizState.QuizStateIdle

    /**
     * The index must be within exercises. Resets the per-exercise flags so the new exercise starts
     * unanswered.
     */
    private fun showExercise(index: Int) {
        currentIndex = index
        answered = false
        answerState = QuizState.QuizStateIdle
        val exercise = exercises[index]
        _state.value = Event.ShowExercise(exercise)
    }

    private fun nextExercise() {
        // Past the last exercise, Finished is emitted before the time is recorded.
        if (currentIndex < exercises.size - 1) {
            showExercise(currentIndex + 1)
        } else {
            _state.value = Event.Finished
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
                    setQuizDoneUseCase.execute(quiz.id, quiz.lessonId, quiz.subjectId)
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
        override fun <T : ViewModel?> create(modelClass: Class<T>): T {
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
