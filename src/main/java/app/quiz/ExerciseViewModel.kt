package app.quiz

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import base.request.BaseViewModel
import com.garrino.education.community.EducationApplication
import kotlinx.coroutines.launch
import premium.IsPremium

/**
 * The explanation of one exercise. The screen asks for PREMIUM once the answers are revealed; a
 * premium user then sees the whole explanation, any other user gets RESULT, the locked teaser.
 */
class ExerciseViewModel(
    application: EducationApplication,
    private val isPremium: IsPremium,
) : BaseViewModel(application) {

    enum class State { PREMIUM, RESULT }

    /** The state the screen asks for. */
    val mutableState = MutableLiveData<State>()

    /** The state shown: PREMIUM only for a premium user. */
    val state: LiveData<State> = MediatorLiveData<State>().apply {
        addSource(mutableState) { requested ->
            if (requested == State.PREMIUM) {
                viewModelScope.launch(createExceptionHandler()) {
                    value = if (isPremium()) State.PREMIUM else State.RESULT
                }
            } else {
                value = requested
            }
        }
    }

    /** True once the answers of the exercise have been revealed. */
    var isPremiumUnlocked: Boolean = false

    class Factory(private val application: EducationApplication) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            ExerciseViewModel(application, IsPremium(application.userRepository)) as T
    }
}
