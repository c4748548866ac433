package com.garrino.education.community.brinotec

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.brinotec.BrinoTecContactFormSend
import app.brinotec.BrinoTecRepositoryImpl
import app.offer.BrinoTecType
import base.request.BaseViewModel
import base.request.UiState
import com.garrino.education.community.EducationApplication

/**
 * The pro offer contact form: keeps the chosen services and sends the form, reporting the request
 * through state.
 */
class BrinoTecContactFormViewModel(
    app: EducationApplication,
    private val formType: BrinoTecType,
    private val repository: BrinoTecRepositoryImpl,
) : BaseViewModel(app) {

    private val mutableState = MutableLiveData<UiState<Any>>()
    val state: LiveData<UiState<Any>> = mutableState

    /** The services picked in the service list, sent with the form. */
    var selectedServices: ArrayList<Any>? = null

    /** proDocument is the fourth field's text, sent as the message. */
    fun submitForm(firstName: String, lastName: String, email: String, phone: String, proDocument: String?) {
        executeWithStatusUpdate({
            BrinoTecContactFormSend(
                formType, repository, firstName, lastName, email, phone,
                selectedServices?.map { it.toString() }, proDocument ?: "",
            )()
        }, mutableState::postValue)
    }

    class Factory(private val application: EducationApplication, private val formType: BrinoTecType) :
        ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            BrinoTecContactFormViewModel(application, formType, application.brinoTecRepository as BrinoTecRepositoryImpl) as T
    }
}
