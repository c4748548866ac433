/*
 * Keeps the exam dates screen state in a flow that starts as loading, and asks the repository for
 * exam dates once on creation and again on every refresh call. Both loads go through
 * executeWithStatusUpdate with the same kind of update callback, so a refresh takes the same path
 * as the first load. The nested Factory lets a ViewModelProvider build the model from the
 * application.
 */
package app.coach.my_exam

import app.coach.CoachRepositoryGateway
import app.community.detail.StateUpdateLambda
import base.request.BaseViewModel
import base.request.LoadingState
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.garrino.education.community.EducationApplication
import kotlinx.coroutines.flow.MutableStateFlow
import base.request.UiState
import kotlinx.coroutines.flow.StateFlow

class CoachMyExamDatesViewModel(private val app: EducationApplication) : BaseViewModel(app) {
    private val repository by lazy { CoachRepositoryGateway(app.coachRepository) }
    /**
     * Starts as LoadingState, the value collectors see until an update replaces it.
     */
    private val _examDates = MutableStateFlow<UiState<Any>>(LoadingState())
    val examDates: MutableStateFlow<UiState<Any>> = _examDates

    init {
        executeWithStatusUpdate(
            { repository.repository.getExamDates() },
            StateUpdateLambda(this, 1),
        )
    }

    /** The flow of exam dates states the screen collects. */
    fun getExamDates(): StateFlow<UiState<Any>> = examDates

    /** Loads the exam dates again, as on creation. */
    fun refresh() {
        executeWithStatusUpdate(
            { repository.repository.getExamDates() },
            StateUpdateLambda(this, 1),
        )
    }

    companion object {
        val TAG: String = CoachMyExamDatesViewModel::class.java.simpleName
        /** Key of the one instance kept in a ViewModelStoreOwner. */
        val KEY: String = TAG
    }

    class Factory(private val app: EducationApplication) : ViewModelProvider.Factory {
        /**
         * Ignores modelClass and always returns a CoachMyExamDatesViewModel, so it fits only
         * requests for that class.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return CoachMyExamDatesViewModel(app) as T
        }
    }
}
