package app.filter

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.profile.ProfileRepository
import app.scholarship.ProfileName
import base.request.BaseViewModel
import base.request.SuccessState
import base.request.UiState
import com.garrino.education.community.EducationApplication

/**
 * State of the orientation-intent step: the diploma or job being picked, and the suggestions
 * offered for it, which are the sectors of the domain chosen earlier in the profile ([sectorId]).
 */
class OrientationIntentViewModel(
    application: EducationApplication,
    private val sectorId: String?,
    private val repository: ProfileRepository,
) : BaseViewModel(application) {

    /** The pick, seeded from the profile by the fragment. */
    var profileName: ProfileName = ProfileName(null, null)

    private val mutableUiState = MutableLiveData<UiState<List<String>>>()
    val uiState: LiveData<UiState<List<String>>> = mutableUiState

    /** Loads the labels of the sectors of the chosen domain; none when no domain was chosen. */
    fun fetchSectors() {
        executeWithStatusUpdate({
            val statuses = repository.getProfile().statusRelatedProfileInfo.scholarshipInfoList
            statuses.flatMap { it.domainList }
                .filter { it.id == sectorId }
                .flatMap { it.sectorList }
                .mapNotNull { it.label }
                .distinct()
        }) {
            @Suppress("UNCHECKED_CAST")
            mutableUiState.postValue(it as UiState<List<String>>)
        }
    }

    class OrientationIntentViewModelFactory(
        private val application: EducationApplication,
        private val sectorId: String?,
    ) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return OrientationIntentViewModel(application, sectorId, application.userDataStore) as T
        }
    }
}

/** The loaded suggestions. */
val SuccessState<List<String>>.suggestions: List<String>
    get() = value
