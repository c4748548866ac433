/*
 * Holds the state of the weak subjects screen: the loaded subject list as LiveData and the ids the
 * user has selected. loadSubjects reseeds the selection from the stored choice before it fetches
 * the subjects. The factory builds the view model with use cases created from the application.
 */
package app.onboarding.weaksubjects

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.course.CategoryShort
import app.userconfig.ObserveUserConfigUseCase
import app.userconfig.SaveUserConfigUseCase
import base.request.BaseViewModel
import base.request.UiState
import com.garrino.education.community.EducationApplication
import community.usecase.GetCategoriesUseCase

class WeakSubjectsChoiceViewModel(
    application: EducationApplication,
    private val getSubjectList: GetCategoriesUseCase,
    val saveWeakSubjectsChoice: ObserveUserConfigUseCase,
    private val getWeakSubjectsIdList: SaveUserConfigUseCase,
) : BaseViewModel(application) {

    private val subjectsLiveData = MutableLiveData<UiState<List<CategoryShort>>>()
    val subjects: LiveData<UiState<List<CategoryShort>>> = subjectsLiveData

    /**
     * The fragment's chip listeners change this list directly; duplicate ids are not checked here.
     */
    val selectedSubjectIds = ArrayList<String>()

    fun loadSubjects() {
        executeFlowWithStatusUpdate({
            // This runs inside the flow block, so every load, retries included, replaces unsaved
            // toggles with the stored choice.
            selectedSubjectIds.apply {
                clear()
                addAll(getWeakSubjectsIdList.getWeakSubjectsChoice())
            }
            getSubjectList(onlyEnabled = false)
        }, {
            // Each state from the flow is cast and published to the fragment's observer.
            subjectsLiveData.value = it as UiState<List<CategoryShort>>
        },)
    }

    class WeakSubjectsChoiceViewModelFactory(
        private val application: EducationApplication,
    ) : ViewModelProvider.Factory {
        /**
         * Ignores modelClass and always builds this view model; the three use cases share the
         * application's sessionManager.
         */
        override fun <Model : ViewModel> create(modelClass: Class<Model>): Model {
            return WeakSubjectsChoiceViewModel(
                application,
                GetCategoriesUseCase(application.remoteSource, application.sessionManager),
                ObserveUserConfigUseCase(application.sessionManager),
                SaveUserConfigUseCase(application.sessionManager)
            ) as Model
        }
    }
}
