/*
 * Keeps the formation type chosen on the onboarding screen with toggle semantics, plus a factory
 * that builds it from the application.
 */
package app.onboarding.formation

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.search.result.FormationType
import base.request.BaseViewModel
import com.garrino.education.community.EducationApplication

class FormationTypeViewModel(application: Application) : BaseViewModel(application) {
    var selectedFormationType: FormationType? = null

    /**
     * Tapping the selected type clears it, and tapping any other type replaces it. For example,
     * INITIAL then INITIAL gives null, and INITIAL then ANY gives ANY.
     */
    fun toggleFormationType(formationType: FormationType) {
        val newType = if (selectedFormationType == formationType) {
            null
        } else {
            formationType
        }

        selectedFormationType = newType
    }

    class FormationTypeViewModelFactory(val application: EducationApplication) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return FormationTypeViewModel(application) as T
        }
    }
}
