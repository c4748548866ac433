/*
 * Saves an image from a URL into the gallery through the file repository. It reports loading,
 * success or error through saveResult, which the zoom screen observes.
 */
package com.garrino.education.community.revision.zoom

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import base.request.BaseViewModel
import base.request.Result
import base.request.UiState
import com.garrino.education.community.EducationApplication
import data.file.FileRepositoryHolder

class ImageZoomViewModel(
    app: EducationApplication,
    private val saveImageToGallery: FileRepositoryHolder,
) : BaseViewModel(app) {

    private val mutableSaveResult = MutableLiveData<UiState<Result<Unit>>>()
    val saveResult: LiveData<UiState<Result<Unit>>>
        get() = mutableSaveResult

    /**
     * Downloads the image at [url] into the gallery; [saveResult] goes through loading, then the
     * success or the error.
     */
    fun saveImageToGallery(url: String) {
        // The callback uses postValue, so states may be reported from a background thread. States
        // posted faster than the main thread handles them are merged, and only the latest one is
        // delivered.
        executeWithStatusUpdate({
            // Here saveImageToGallery names the constructor property, not this function. The
            // call's return value is dropped, and success is reported as Result(Unit).
            saveImageToGallery.fileRepository.saveImageToGallery(url)
            Result(Unit)
        }) { state ->
            @Suppress("UNCHECKED_CAST")
            mutableSaveResult.postValue(state as UiState<Result<Unit>>)
        }
    }

    class ImageZoomViewModelFactory(private val app: EducationApplication) :
        ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {

            return ImageZoomViewModel(
                app,
                FileRepositoryHolder(app.v4Lazy.value)
            ) as T
        }

    }
}
