/*
 * Keeps one gap-filling question's typed answers, keyed by placeholder, across view recreation,
 * together with a flag for answers already entered or restored and the quiz state set once the
 * answers are checked. The factory builds the answer checker from the application's network source
 * because the view model needs constructor arguments.
 */
package sellelia

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import answer.AnswerChecker
import base.request.BaseViewModel
import com.garrino.education.community.EducationApplication
import com.garrino.education.community.revision.quiz.QuizState
import quiz.PlaceholderQuestion
import quiz.Question

class QuestionViewModel(
    applicationContext: EducationApplication,
    val correctAndSaveMap: AnswerChecker,
    val question: Question<PlaceholderQuestion>
) : BaseViewModel(applicationContext) {
    val mutableResult = MutableLiveData<QuizState>()

    val result: LiveData<QuizState> = mutableResult

    val answers: HashMap<String, String> = HashMap()

    var hasPendingChanges: Boolean = false

    companion object {
        const val VERSION = 0
    }

    class ViewModelFactory(
        private val application: EducationApplication,
        private val question: Question<PlaceholderQuestion>
    ) : ViewModelProvider.Factory {

        /**
         * The cast is unchecked because the factory returns a QuestionViewModel for any requested
         * modelClass.
         */
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            val dataSource = application.networkSource
            val correctAndSaveMap = AnswerChecker(dataSource)
            return QuestionViewModel(
                application,
                correctAndSaveMap,
                question
            ) as T
        }
    }
}
