/*
 * Holds the detail state of the structure with the given id. A fetch runs through the base view
 * model's status-reporting launcher, and each state it reports lands in mutableStructure, which
 * observers read as structure. The two request functions lead to the same place:
 * executeWithStatusUpdate calls launchRequest, which calls the base class version through super so
 * it does not call itself again. The factory builds the use case from the application's
 * contentIndex.
 */
package com.garrino.education.community.structure

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.garrino.education.community.EducationApplication
import app.orientation.ResetOrientationUseCase
import base.request.BaseViewModel
import base.request.UiState
import app.search.result.Structure

class StructureDetailViewModel(
    app: EducationApplication,
    val structureId: String,
    val getStructure: ResetOrientationUseCase
) : BaseViewModel(app) {
    /**
     * Callers of the request functions write here. The property below is the same object under a
     * read-only type, so observers cannot set it.
     */
    val mutableStructure = MutableLiveData<UiState<Structure?>>()
    val structure: LiveData<UiState<Structure?>> = mutableStructure

    /** The use case under the name StructureFetchCoroutine reads. */
    val getStructureUseCase: ResetOrientationUseCase get() = getStructure

    /** Runs the fetch and reports Loading, then the structure or the error, to forwardFunction. */
    @JvmName("executeStructureRequest")
    fun executeWithStatusUpdate(coroutine: suspend () -> Any?, forwardFunction: (UiState<*>) -> Unit) =
        launchRequest(coroutine, forwardFunction)

    /** The same, under the name StructureReloadAction calls. */
    @Suppress("UNCHECKED_CAST")
    fun launchRequest(request: suspend () -> Any?, onUpdate: (UiState<*>) -> Unit) =
        super.executeWithStatusUpdate(request as suspend () -> Any, onUpdate)

    /**
     * Each view model it creates gets the id and a new use case built from contentIndex. The
     * requested class is not checked.
     */
    class StructureDetailViewModelFactory(
        private val application: EducationApplication,
        private val structureId: String
    ) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            val getStructure = ResetOrientationUseCase(application.contentIndex)

            return StructureDetailViewModel(application, structureId, getStructure) as T
        }
    }
}
