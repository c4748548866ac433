package app.onboarding.profile

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.form.FormCallback
import app.scholarship.ProfileStep
import app.scholarship.ScholarshipProfile
import base.request.BaseViewModel
import base.request.UiState
import com.garrino.education.community.EducationApplication
import kotlinx.coroutines.launch
import user.usecase.UserRepositoryProvider

/**
 * State of the whole profile completion flow, shared by the form and its step fragments (scoped to
 * the activity): the profile being edited, the step last opened, and the states of its load and save.
 */
class ProfileCompletionViewModel(
    application: EducationApplication,
    val userRepositoryProvider: UserRepositoryProvider,
    val saveUseCase: SaveProfileUseCase,
) : BaseViewModel(application) {

    /** The profile being edited; null until the first load succeeds. */
    @JvmField
    var profile: ScholarshipProfile? = null

    fun getProfile(): ScholarshipProfile? = profile

    /** The same profile, as the diploma and job search reads it. */
    fun getCurrentProfile(): ScholarshipProfile? = profile

    /** The same profile, under the name the form's focus listener reads. */
    val data: ScholarshipProfile?
        get() = profile

    /** The same profile, under the name the step fragments read. */
    val scholarshipProfile: ScholarshipProfile?
        get() = profile

    /** The step last opened; the next one is chosen from it. */
    var currentStep: ProfileStep? = null

    /** The step last opened, as the picker and search steps name it. */
    var scholarshipType: ProfileStep?
        get() = currentStep
        set(value) {
            currentStep = value
        }

    var step: ProfileStep?
        get() = currentStep
        set(value) {
            currentStep = value
        }

    /** Records the step that the screen now shown stands for. */
    fun setCurrentEntryPoint(entryPoint: ProfileStep) {
        currentStep = entryPoint
    }

    /** Shows the profile again, as edited by a step: the form's observer binds it anew. */
    fun refresh() {
        uiState.value = uiState.value
    }

    /** State of the profile load. */
    val uiState = MutableLiveData<UiState<Any>>()

    /** State of the profile save. */
    val requestState = MutableLiveData<UiState<Any>>()

    /** Runs the load [task], reporting its states to [callback]. */
    fun load(task: suspend () -> Any, callback: (UiState<Any>) -> Unit) = executeWithStatusUpdate(task, callback)

    /** Runs the save [task], reporting its states to [callback]. */
    fun save(task: suspend () -> Any, callback: (UiState<Any>) -> Unit) = executeWithStatusUpdate(task, callback)

    fun submitForm(task: suspend () -> Any, callback: (UiState<Any>) -> Unit) = save(task, callback)

    /** Saves the profile as it stands, without waiting for the form's submit. */
    fun uploadProfile() {
        val current = profile ?: return
        viewModelScope.launch(createExceptionHandler()) {
            saveUseCase.save(current)
        }
    }

    /** Loads the profile again from the server, so the form shows what is stored now. */
    fun checkProfileCompleted() {
        load(GetUserProfileContinuation(this, null), FormCallback(1, this))
    }

    /** The same factory, under the name the filter screen uses. */
    typealias Factory = SearchViewModelFactory

    class SearchViewModelFactory(private val application: EducationApplication) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return ProfileCompletionViewModel(
                application,
                UserRepositoryProvider(application.userDataStore),
                SaveProfileUseCase(application.userDataStore),
            ) as T
        }
    }
}
