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
import base.request.SuccessState
import base.request.Result
import base.request.UiState
import app.structure.listeners.ForwardItemFunction
import com.garrino.education.community.structure.loadStructureList as fetchStructureList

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
        // Null when no state has been set or the current state is not an SuccessState; otherwise
        // its list.
        return (mutableStructures.value as? SuccessState<List<Item.Structure>>)?.value
    }

    /** The selection as the activity and its listeners read it (null before the list is loaded). */
    @get:JvmName("currentStructuresValue")
    val currentStructures: List<Item.Structure>? get() = getCurrentStructures()

    /** The same list, under the name StructureListUpdater reads. */
    fun getStructures(): List<Item.Structure>? = getCurrentStructures()

    /** Loads the suggested schools into [structures], each item selected when it is a target. */
    fun loadStructureList() = launchRequest({ fetchStructureList() }, ResultSetter(this))

    /** Sends the lead for the selected schools and reports the send in [result]. */
    fun sendLead() = launchRequest({ sendLeadForSelected() }, ForwardItemFunction(this))

    /** Runs the request and reports Loading, then its value or the error, to onUpdate. */
    @Suppress("UNCHECKED_CAST")
    fun <T : Any> launchRequest(request: suspend () -> T, onUpdate: (UiState<T>) -> Unit) =
        executeWithStatusUpdate(request) { onUpdate(it as UiState<T>) }

    typealias Factory = StructureListViewModelFactory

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
