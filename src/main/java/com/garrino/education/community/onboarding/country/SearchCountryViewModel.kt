/*
 * Holds the country list request for SearchCountryActivity as a UiState in LiveData, so it
 * survives configuration changes. The nested factory builds it from the application's country
 * repository.
 */
package com.garrino.education.community.onboarding.country

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.garrino.education.community.EducationApplication
import app.country.Country
import app.country.CountryRepositoryHolder
import app.country.ui.getCountryList
import base.request.BaseViewModel
import base.request.UiState

class SearchCountryViewModel(app: EducationApplication, private val getCountryList: CountryRepositoryHolder) : BaseViewModel(app) {

  val countriesState = MutableLiveData<UiState<List<Country>>>()

  val countries: LiveData<UiState<List<Country>>> = this.countriesState

  fun loadCountries() {
    // The state handed to the second lambda is cast to the country list state and set on
    // countriesState, which the activity observes through countries.
    executeWithStatusUpdate({ getCountryList.getCountryList() }, { countriesState.value = it as UiState<List<Country>> })
  }


  class SearchCountryViewModelFactory(private val application: EducationApplication) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
      return SearchCountryViewModel(this.application, CountryRepositoryHolder(this.application.countryRepository)) as T
    }

  }
}
