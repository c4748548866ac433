package com.garrino.education.community.structure

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.garrino.education.community.EducationApplication
import com.garrino.education.community.structure.StructureListAdapter.Item
import app.orientation.LockOrientationUseCase
import app.orientation.RotateOrientationUseCase
import base.request.BaseViewModel
import base.request.ExamListHolder
import base.request.Result
import base.request.UiState

class StructureListViewModel(
    app: EducationApplication,
    val getStructureList: LockOrientationUseCase,
    val sendLead: RotateOrientationUseCase
) : BaseViewModel(app) {
    val mutableStructures = MutableLiveData<UiState<List<Item.Structure>>>()
    val structures: LiveData<UiState<List<Item.Structure>>> = mutableStructures

    val mutableResult = MutableLiveData<UiState<Result<Unit>>>()
    val result: LiveData<UiState<Result<Unit>>> = mutableResult

    fun getCurrentStructures(): List<Item.Structure>? {
        // Null when no state has been set or the current state is not an ExamListHolder; otherwise
        // its list.
        return (mutableStructures.value as? ExamListHolder<List<Item.Structure>>)?.value
    }

    class StructureListViewModelFactory(
        private val application: EducationApplication
    ) : ViewModelProvider.Factory {

        /**
         * modelClass is ignored: this factory always builds a StructureListViewModel and casts it
         * to T.
         */
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Both use cases share the same application.contentIndex.
            val getStructureList = LockOrientationUseCase(application.contentIndex)
            val sendLead = RotateOrientationUseCase(application.contentIndex)

            return StructureListViewModel(application, getStructureList, sendLead) as T
        }
    }
}
