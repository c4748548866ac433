package app.quiz.missingtext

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
import quiz.IdentifiedPlaceholderQuestion
import quiz.Question

/**
 * The answers chosen for the gaps of one missing-text question, by placeholder, and their check.
 */
class MissingTextQuizViewModel(
  application: EducationApplication,
  val question: Question<IdentifiedPlaceholderQuestion>,
  private val correctAndSaveSelectableAnswerList: SelectionChecker,
) : BaseViewModel(application) {

  /** The id of the answer chosen for each placeholder. */
  val selectedAnswers = HashMap<String, String>()

  private val mutableState = MutableLiveData<QuizState>()
  val state: LiveData<QuizState> = mutableState

  fun selectAnswer(placeholder: String, answerId: String) {
    selectedAnswers[placeholder] = answerId
  }

  /** True once every placeholder of the question has an answer. */
  fun isComplete(): Boolean =
    question.answers.map { it.placeholder }.distinct().all { it in selectedAnswers }

  /**
   * Checks the chosen answers against the right ones and saves them with their score, once; the
   * result is posted as a flagged state. A failure posts nothing, so a later call can retry.
   */
  fun loadQuiz(quizId: String, exerciseId: String, question: Question<IdentifiedPlaceholderQuestion>) {
    if (state.value == null || state.value is QuizState.QuizStateIdle) {
      viewModelScope.launch(CoroutineExceptionHandler { _, _ -> }) {
        mutableState.value = QuizState.QuizStateFlagged(
          correctAndSaveSelectableAnswerList.correctAndSaveAnswer(quizId, exerciseId, question, selectedAnswers.values.toList()),
        )
      }
    }
  }

  class Factory(
    private val application: EducationApplication,
    private val question: Question<IdentifiedPlaceholderQuestion>,
  ) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
      return MissingTextQuizViewModel(
        application = application,
        question = question,
        correctAndSaveSelectableAnswerList = SelectionChecker(application.networkSource),
      ) as T
    }
  }
}
