/*
 * Holds a set of selected structure ids in a view model. Its factory returns a
 * SelectedStructuresViewModel whatever class is requested.
 */
package com.garrino.education.community.structure

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.garrino.education.community.EducationApplication
import base.request.BaseViewModel

class SelectedStructuresViewModel(
    app: EducationApplication
) : BaseViewModel(app) {
    /**
     * A HashSet, so adding an id twice keeps one entry. It is not LiveData, so changes to it are
     * not observed.
     */
    val selectedIds = HashSet<String>()

    typealias Factory = SelectedStructuresViewModelFactory

    class SelectedStructuresViewModelFactory(
        private val application: EducationApplication
    ) : ViewModelProvider.Factory {

        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return SelectedStructuresViewModel(application) as T
        }
    }
}
