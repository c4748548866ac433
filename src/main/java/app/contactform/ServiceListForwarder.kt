package app.contactform

import base.request.UiState
import com.garrino.education.community.brinotec.BrinoTecViewModel

/**
 * Posts each state of the service list request to the view model's service list (the pro offer
 * branch of app.country.ui.ResultForwarder, whose other branch needs the country search's state).
 */
class ServiceListForwarder(private val viewModel: BrinoTecViewModel) : (UiState<*>) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: UiState<*>) {
        viewModel.mutableServiceList.postValue(value as UiState<List<String>>)
    }
}
