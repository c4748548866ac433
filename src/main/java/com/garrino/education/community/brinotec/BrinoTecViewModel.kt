package com.garrino.education.community.brinotec

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.garrino.education.community.EducationApplication
import app.offer.BrinoTecHolder
import base.request.BaseViewModel
import base.request.UiState

class BrinoTecViewModel(
    app: EducationApplication,
    val getBrinoTecServiceList: BrinoTecHolder,
) : BaseViewModel(app) {

    /** Private property - cannot be modified outside this object */
    private val _serviceList = MutableLiveData<UiState<List<String>>>()

    /** Read-only view of the status of the service list request */
    val serviceList: LiveData<UiState<List<String>>> = _serviceList

    /** The same live data, as the request's state forwarder writes it. */
    val mutableServiceList: MutableLiveData<UiState<List<String>>> get() = _serviceList

    /**
     * Always builds a BrinoTecViewModel, whatever modelClass is asked for, with a BrinoTecHolder
     * over the application's pro offer repository.
     */
    class ViewModelFactory(private val application: EducationApplication) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T = BrinoTecViewModel(
            app = application,
            getBrinoTecServiceList = BrinoTecHolder(application.brinoTecRepository),
        ) as T
    }
}
