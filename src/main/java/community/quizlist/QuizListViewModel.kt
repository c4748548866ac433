/*
 * Loads a chapter's quizzes through the quiz list use case and publishes each load state to
 * LiveData for the fragment to observe. The Factory wires that use case to the application's
 * network source and the premium check to its user repository.
 */
package community.quizlist

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.course.QuizShort
import app.premium.IsPremium
import base.request.BaseViewModel
import base.request.UiState
import com.garrino.education.community.EducationApplication
import community.usecase.GetQuizListUseCase

internal class QuizListViewModel(
        app: EducationApplication,
        val getQuizList: GetQuizListUseCase,
        val isPremium: IsPremium,
) : BaseViewModel(app) {

    class Factory(private val application: EducationApplication) : ViewModelProvider.Factory {
        /**
         * Builds a QuizListViewModel whatever modelClass is asked for, so the cast only fits
         * requests for this class.
         */
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = QuizListViewModel(
                app = application,
                getQuizList = GetQuizListUseCase(
                    quizRepository = application.networkSource
                ),
                isPremium = IsPremium(
                        userRepository = application.userRepository,
                )
        ) as T
    }

    var initialized: Boolean = false

    val quizListLiveData : MutableLiveData<UiState<List<QuizShort>>> = MutableLiveData<UiState<List<QuizShort>>>()
    /**
     * Same object as quizListLiveData; both names refer to one LiveData.
     */
    val quizList : MutableLiveData<UiState<List<QuizShort>>> = quizListLiveData

    /**
     * Loads the published quizzes of the chapter. The user's premium flag is read first and kept
     * in initialized, which the list and the downloads read; a failure counts as not premium.
     */
    fun loadQuizList(chapterId: String) {
        executeFlowWithStatusUpdate({
            initialized = try {
                isPremium()
            } catch (error: Exception) {
                false
            }
            getQuizList(chapterId)
        }) { quizListLiveData.value = it as UiState<List<QuizShort>> }
    }

}
