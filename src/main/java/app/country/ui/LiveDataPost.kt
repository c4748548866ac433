package app.country.ui

import androidx.lifecycle.MutableLiveData
import base.request.UiState

/** Posts a request's state to a live data of that request's states (see ResultForwarder). */
@Suppress("UNCHECKED_CAST")
fun <T> MutableLiveData<UiState<T>>.post(state: UiState<*>) {
    postValue(state as UiState<T>)
}
