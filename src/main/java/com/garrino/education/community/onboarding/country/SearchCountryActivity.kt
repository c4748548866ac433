/*
 * Lets the user pick a country from a searchable list and returns it to the caller as an activity
 * result. The country passed in under SELECTED_COUNTRY is handed to CountryAdapter. The list comes
 * from SearchCountryViewModel through its countries LiveData, and manageState turns each loading,
 * success or error state into progress bar, list or snackbar updates. Typing in the search field
 * filters the adapter's items. Tapping an item ends the activity with RESULT_OK and the country
 * under RESULT_SELECTED_COUNTRY, while the up button ends it with RESULT_CANCELED and no data.
 */
package com.garrino.education.community.onboarding.country

import app.country.ui.CountryAdapter
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import com.garrino.education.community.R
import app.country.Country
import app.binding.ListScreenBinding
import app.ui4.getEducationApplication
import app.ui4.getSerializableExtraCompat
import app.ui4.removeDiacritics
import app.ui4.showKeyboard
import app.ui4.showSnackbar
import base.request.ErrorStatus
import base.request.SuccessState
import base.request.LoadingState
import base.request.UiState

class SearchCountryActivity : AppCompatActivity() {

    /**
     * Null when the caller sent no country or there is no intent.
     */
    private val selectedCountry: Country? by lazy {
        intent?.getSerializableExtraCompat("SELECTED_COUNTRY", Country::class.java)
    }

    private val binding: ListScreenBinding by lazy { ListScreenBinding.inflate(layoutInflater) }
    private val viewModel by viewModels<SearchCountryViewModel> { SearchCountryViewModel.SearchCountryViewModelFactory(this.getEducationApplication()) }
    /**
     * Lazy so the adapter is first built in onCreate, after the intent is available to
     * selectedCountry.
     */
    private val adapter by lazy { CountryAdapter(this, this.selectedCountry, this::onCountrySelected) }

    override fun onSupportNavigateUp(): Boolean {
        setResult(RESULT_CANCELED)
        finish()
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.rootLayout)

        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_button_select_right)

        binding.recyclerView.adapter = this.adapter
        this.viewModel.countries.observe(this, this::manageState)

        binding.searchEditText.hint = getString(R.string.education_community_country_list_search_hint)
        binding.searchEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Each keystroke filters adapter.items, with diacritics removed from both the name
                // and the query and case ignored, so typing peru matches a name written Perú. The
                // clear icon shows only while the field has text.
                adapter.updateItems(adapter.items.filter { it.name.removeDiacritics().contains(s.toString().removeDiacritics(), ignoreCase = true) })
                binding.imageView.visibility = if (s.isNullOrEmpty()) View.GONE else View.VISIBLE
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

        })

        // Clearing the text fires afterTextChanged again, and an empty query matches every name,
        // so the filter is lifted and this icon is hidden.
        this.binding.imageView.setOnClickListener {
            this.binding.searchEditText.text.clear()
        }
        this.binding.searchEditText.showKeyboard()

        // Loads on a fresh start, when the retained view model holds no state yet, or when the
        // last attempt failed. After a configuration change, a loading or success state is kept
        // and redelivered to the observer instead.
        if (savedInstanceState == null || this.viewModel.countries.value == null || this.viewModel.countries.value is ErrorStatus<*>) {
            loadCountries()
        }
    }

    private fun manageState(state: UiState<List<Country>>) {
        when (state) {
            is ErrorStatus<*> -> {
                this.binding.progressBar.visibility = View.GONE
                state.errorMessage.getContentIfNotHandled()?.let {
                    showSnackbar(it)
                }
            }
            is LoadingState -> {
                this.binding.progressBar.visibility = View.VISIBLE
            }
            is SuccessState -> {
                this.binding.progressBar.visibility = View.GONE
                // The full list is kept in the adapter so the search filter can start from it
                adapter.items.clear()
                adapter.items.addAll(state.data)
                adapter.updateItems(adapter.items)
            }
        }
    }

    private fun onCountrySelected(country: Country) {
        setResult(RESULT_OK, Intent().apply {
            putExtra("RESULT_SELECTED_COUNTRY", country)
        })
        finish()
    }


    private fun loadCountries() {
        this.viewModel.loadCountries()
    }

}
