/*
 * Loads a category's lessons and publishes each load state through lessons. getLessonList gives
 * executeFlowWithStatusUpdate a request lambda that first records premium status and then calls
 * the lesson use case. It also passes a callback that stores each emitted state in mutableLessons.
 */
package app.revision.lessonlist

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.course.LessonShort
import base.request.BaseViewModel
import base.request.UiState
import com.garrino.education.community.EducationApplication
import community.usecase.LessonUseCase
import premium.IsPremium

class LessonListViewModel(
    app: EducationApplication,
    private val getLessonList: LessonUseCase,
    private val isPremium: IsPremium,
) : BaseViewModel(app) {

    /**
     * This is set inside the request before the use case runs. Readers see the value from the most
     * recent load.
     */
    var isUserPremium = false
        private set

    private val mutableLessons = MutableLiveData<UiState<List<LessonShort>>>()
    val lessons: LiveData<UiState<List<LessonShort>>> = mutableLessons

    fun getLessonList(categoryId: String) {
        executeFlowWithStatusUpdate(
            request = {
                isUserPremium = try {
                    isPremium()
                } catch (error: Exception) {
                    false
                }
                getLessonList.invoke(categoryId)
            },
            { mutableLessons.value = it as UiState<List<LessonShort>> })
    }

    class ViewModelFactory(private val application: EducationApplication) :
        ViewModelProvider.Factory {
        /**
         * The modelClass argument is never checked, so the factory always returns a
         * LessonListViewModel.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            val lessonUseCase = LessonUseCase(
                application.httpLazy.value
            )
            val isPremiumUseCase = IsPremium(
                application.userRepository
            )
            return LessonListViewModel(application, lessonUseCase, isPremiumUseCase) as T
        }
    }
}
