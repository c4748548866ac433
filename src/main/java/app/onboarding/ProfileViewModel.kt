package app.onboarding

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import base.request.BaseViewModel
import com.garrino.education.community.EducationApplication
import domain.OrientationRepository
import kotlinx.coroutines.launch

/**
 * Suggestions for the profile form's autocomplete field, asked of the orientation service as the
 * user types.
 */
class ProfileViewModel(
    application: EducationApplication,
    private val orientationRepository: OrientationRepository,
) : BaseViewModel(application) {

    private val suggestionsLiveData = MutableLiveData<List<String>>()
    val suggestions: LiveData<List<String>> = suggestionsLiveData

    /** Looks up the suggestions for [query]; a failed lookup keeps the previous ones. */
    fun searchSuggestionAt(query: String) {
        viewModelScope.launch(createExceptionHandler()) {
            suggestionsLiveData.postValue(orientationRepository.autoCompleteCity(query))
        }
    }

    class Factory(private val application: EducationApplication) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return ProfileViewModel(application, application.contentIndex) as T
        }
    }
}
