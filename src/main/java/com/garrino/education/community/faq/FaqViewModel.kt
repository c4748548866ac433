package com.garrino.education.community.faq

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.garrino.education.community.EducationApplication
import app.faq.FaqData
import app.faq.FaqRepositoryHolder
import base.request.BaseViewModel
import base.request.UiState
import app.ui.FaqStatusHandler
import app.ui.GetFaqDataLambda

class FaqViewModel(
    application: EducationApplication,
    val getFaqData: FaqRepositoryHolder
) : BaseViewModel(application) {

    class FaqViewModelFactory (
        val application: EducationApplication
    ) : ViewModelProvider.Factory {
        /**
         * Always builds a FaqViewModel, whatever modelClass asks for, so this factory is only
         * valid for FaqViewModel.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            FaqViewModel(application, FaqRepositoryHolder(application.faqRepositoryLazy.value)) as T
    }

    private val _faqData: MutableLiveData<UiState<FaqData>> = MutableLiveData()
    /**
     * This is the same mutable instance as _faqData, so outside writers change the observed state
     * directly.
     */
    val faqData: MutableLiveData<UiState<FaqData>> = _faqData

    /** The same live data, as the status handler writes any request state into it. */
    @Suppress("UNCHECKED_CAST")
    val mutableFaqData: MutableLiveData<UiState<*>> get() = _faqData as MutableLiveData<UiState<*>>

    /** Runs the FAQ request, handing Loading and then its result or error to the handler. */
    fun executeWithStatusUpdate(request: GetFaqDataLambda, onUpdate: FaqStatusHandler) =
        executeWithStatusUpdate({ request() as Any }, onUpdate)

    /** The same as executeWithStatusUpdate, as the retry action calls it. */
    fun launchRequest(request: GetFaqDataLambda, onUpdate: FaqStatusHandler) =
        executeWithStatusUpdate(request, onUpdate)
}
