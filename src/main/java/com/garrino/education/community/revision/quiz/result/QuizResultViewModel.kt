/*
 * Holds the quiz result screen's state. getQuizResult runs a QuizResultLoader through the base
 * class's executeWithStatusUpdate and publishes each state it reports into result, which the
 * screen observes. The nested factory builds the view model with a use case wrapping the
 * application's quiz repository.
 */
package com.garrino.education.community.revision.quiz.result

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.quizresult.QuizResultModel as QuizResult
import app.quizresult.GetQuizResultUseCase as QuizRepositoryHolderI
import app.quizresult.QuizResultLoader
import base.request.BaseViewModel
import base.request.UiState
import com.garrino.education.community.EducationApplication

class QuizResultViewModel(
    application: EducationApplication,
    val getQuizResult: QuizRepositoryHolderI,

    ) : BaseViewModel(application) {

    private val mutableResult = MutableLiveData<UiState<QuizResult>>()
    val result: LiveData<UiState<QuizResult>>
        get() = mutableResult

    /** Loads the result of the quiz (and the next quiz of the category) into result. */
    fun getQuizResult(quizId: String, categoryId: String?) {
        executeWithStatusUpdate({ QuizResultLoader(this, quizId, categoryId).load() }) {
            // Because setValue is used, this callback must run on the main thread; the unchecked
            // cast assumes every reported state carries a QuizResult.
            @Suppress("UNCHECKED_CAST")
            mutableResult.value = it as UiState<QuizResult>
        }
    }

    class QuizResultViewModelFactory(private val application: EducationApplication) :
        ViewModelProvider.Factory {
        /**
         * Returns a QuizResultViewModel whatever modelClass is requested, so the cast to T holds
         * only when this type is asked for.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {

            return QuizResultViewModel(
                application = application,
                getQuizResult = QuizRepositoryHolderI(application.quizRepository),
            ) as T
        }
    }
}
