/*
 * Backs the class choice screen: it loads school levels and saves the chosen level and class pair,
 * publishing each outcome as a UiState through LiveData. Both requests run through BaseViewModel's
 * executeWithStatusUpdate, whose callback writes each state into a private mutable holder behind a
 * read-only public one. A nested factory builds the view model from the application's remote
 * source, session manager and user repository.
 */
package onboarding.classchoice

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.course.SchoolLevel
import app.userconfig.GetUserConfigUseCase
import app.userconfig.UserConfigAndUserUseCase
import base.request.BaseViewModel
import base.request.UiState
import com.garrino.education.community.EducationApplication
import community.usecase.CategoryCountUseCase

class ClassChoiceViewModel(
    app: EducationApplication,
    private val getSchoolLevelList: CategoryCountUseCase,
    private val setSection: UserConfigAndUserUseCase,
    private val getSection: GetUserConfigUseCase
) :
    BaseViewModel(app) {
    /**
     * Only this class writes it; observers get the read-only schoolLevels view.
     */
    private val mutableSchoolLevels = MutableLiveData<UiState<List<SchoolLevel>>>()
    val schoolLevels: LiveData<UiState<List<SchoolLevel>>> = mutableSchoolLevels

    private val mutableSaveResult = MutableLiveData<UiState<Unit>>()
    val saveResult: LiveData<UiState<Unit>> = mutableSaveResult


    fun getSchoolLevelList() {
        executeWithStatusUpdate({ getSchoolLevelList.getSchoolLevels() }) { mutableSchoolLevels.value = it as UiState<List<SchoolLevel>> }
    }

    /**
     * Makes the same call as getSchoolLevelList under a second name.
     */
    fun loadSchoolLevels() = getSchoolLevelList()

    /** Saves the level and class pair: the work of [setSelectedClass] (SetSelectedClassAction). */
    suspend fun saveSelectedClass(levelId: String, classId: String): Any = setSection.execute(levelId, classId)

    /** Publishes a state of the save to [saveResult] (ClassChoiceResultHandler). */
    @Suppress("UNCHECKED_CAST")
    fun publishSaveResult(state: UiState<Any>) {
        // This is LiveData.setValue, so it must run on the main thread.
        mutableSaveResult.value = state as UiState<Unit>
    }

    fun setSelectedClass(levelId: String, classId: String) {
        // Runs the same use case call as saveSelectedClass, but through the status wrapper, so
        // observers of saveResult see each state of the save.
        executeWithStatusUpdate({ setSection.execute(levelId, classId) }) { mutableSaveResult.value = it as UiState<Unit> }
    }


    class ViewModelFactory(private val application: EducationApplication) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>) = ClassChoiceViewModel(
            application,
            CategoryCountUseCase(application.remoteSource),
                UserConfigAndUserUseCase(application.sessionManager,application.userRepository ),
        GetUserConfigUseCase(application.sessionManager)) as T
    }
}
