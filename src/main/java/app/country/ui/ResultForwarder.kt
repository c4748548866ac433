package app.country.ui

import base.request.BaseViewModel
import base.request.UiState
import com.garrino.education.community.onboarding.country.SearchCountryViewModel
import com.garrino.education.community.brinotec.BrinoTecViewModel

class ResultForwarder(private val target: BaseViewModel, private val switchId: Int) :
    (UiState<*>) -> Unit {
    override fun invoke(value: UiState<*>) {
        // switchId 0 posts to SearchCountryViewModel.countriesState and any other value to
        // BrinoTecViewModel.mutableServiceList. A target of the other type throws
        // ClassCastException.
        when (switchId) {
            0 -> {
                val mv = target as SearchCountryViewModel
                mv.countriesState.post(value)
            }
            else -> {
                val mv = target as BrinoTecViewModel
                mv.mutableServiceList.post(value)
            }
        }
    }
}
