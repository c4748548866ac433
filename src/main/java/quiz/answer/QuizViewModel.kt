/*
 * Holds the answer selection for a quiz question and submits it: submitAnswers runs the checker in
 * viewModelScope and publishes its result as a QuizStateFlagged event, which the fragment
 * observes.
 */
package quiz.answer

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import answer.SelectionChecker
import answer.correctAndSaveAnswer
import base.request.BaseViewModel
import com.garrino.education.community.EducationApplication
import com.garrino.education.community.revision.quiz.QuizState
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import quiz.IdentifiedQuestion
import quiz.Question

class QuizViewModel(
  application: EducationApplication,
  val correctAndSaveSelectableAnswerList: SelectionChecker,
) : BaseViewModel(application) {

  /**
   * Answer ids that have been selected in the current quiz question.
   */
  val selectedAnswerIds = ArrayList<String>()

  private val mutableEvents = MutableLiveData<QuizState>()
  val events: LiveData<QuizState> = mutableEvents

  fun submitAnswers(
    quizId: String,
    question: Question<IdentifiedQuestion>,
    exerciseId: String,
  ) {
    // A submission starts only while no event exists or the state is idle; once a flagged result
    // is set, later calls do nothing.
    if (events.value == null || events.value is QuizState.QuizStateIdle) {
      // The empty handler absorbs any failure of the check, leaving events unchanged so another
      // submission can still start.
      viewModelScope.launch(CoroutineExceptionHandler { _, _ -> }) {
        mutableEvents.value = QuizState.QuizStateFlagged(
          correctAndSaveSelectableAnswerList.correctAndSaveAnswer(quizId, exerciseId, question, selectedAnswerIds),
        )
      }
    }
  }

  class Factory(private val application: EducationApplication) : ViewModelProvider.Factory {
    /**
     * The cast is unchecked: a QuizViewModel is returned whatever class is requested.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
      return QuizViewModel(
        application = application,
        correctAndSaveSelectableAnswerList = SelectionChecker(application.networkSource),
      ) as T
    }
  }
}
