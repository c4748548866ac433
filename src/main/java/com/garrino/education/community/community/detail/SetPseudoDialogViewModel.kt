/*
 * Holds the pseudo dialog's state and saves the pseudo through UserProfileWrapper inside
 * viewModelScope. The fragment reads state, while writes go through mutableState. The factory
 * builds the wrapper from the application's userDataStore.
 */
package com.garrino.education.community.community.detail

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import base.request.BaseViewModel
import base.Result
import com.garrino.education.community.EducationApplication
import app.community.detail.PostDetailExceptionHandler
import kotlinx.coroutines.launch
import user.usecase.UserProfileWrapper

internal class SetPseudoDialogViewModel(
    app: EducationApplication,
    private val setPseudo: UserProfileWrapper,
) : BaseViewModel(app) {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    internal val mutableState = MutableLiveData<ViewState>()
    internal val state: LiveData<ViewState> = mutableState

    /**
     * Idle is posted before the suspend call and Dismiss only after it returns, so if setPseudo
     * throws, the exception goes to PostDetailExceptionHandler and no Dismiss is emitted.
     */
    fun setPseudo(pseudo: String) = viewModelScope.launch(PostDetailExceptionHandler(this)) {
        mutableState.value = ViewState.Idle
        setPseudo.setPseudo(pseudo)
        mutableState.value = ViewState.Dismiss()
    }

    sealed class ViewState {
        object Idle : ViewState()

        class ShowError : ViewState()
        class ShowMessage(val message: Result<String>) : ViewState()
        /**
         * A class rather than an object, so each successful save emits a new instance.
         */
        class Dismiss : ViewState()
    }

    class ViewModelFactory(private val application: EducationApplication) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // modelClass is not inspected, and the unchecked cast assumes this view model was
            // requested.
            return SetPseudoDialogViewModel(
                app = application,
                setPseudo = UserProfileWrapper(application.userDataStore),
            ) as T
        }
    }
}
