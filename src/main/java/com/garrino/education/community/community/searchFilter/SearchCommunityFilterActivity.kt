/*
 * Shows a searchable list of filters received through the intent and returns the chosen ids to the
 * caller. The input is read lazily from the INPUT_EXTRA extra and feeds the adapter, which holds
 * the selection state. Typing in the search field calls adapter.search and shows or hides the
 * clear icon. Up navigation and back both go through finishWithResult, while the close icon
 * finishes without setting a result, so the caller receives RESULT_CANCELED.
 */
package com.garrino.education.community.community.searchFilter

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.activity.addCallback
import androidx.appcompat.app.AppCompatActivity
import app.binding.SearchListBinding3 as SearchListBinding
import app.ui4.getSerializableExtraCompat
import app.ui4.showKeyboard
import com.garrino.education.community.R
import community.filter.FilterAdapter
import community.model.FilterType.HAS_RESPONSE
import community.model.FilterType.LEVEL
import community.model.FilterType.ORIENTATION
import community.model.FilterType.POST_TYPE
import community.model.FilterType.SECTOR
import community.model.FilterType.SUBJECT
import community.filter.SearchCommunityFilterInput
import community.filter.SearchCommunityFilterOutput

class SearchCommunityFilterActivity : AppCompatActivity() {

    private val binding by lazy {
        SearchListBinding.inflate(layoutInflater)
    }

    private val input by lazy {
        // The !! makes the activity crash on first access, which happens in onCreate, if it is
        // started without this extra.
        intent.getSerializableExtraCompat(INPUT_EXTRA, SearchCommunityFilterInput::class.java)!!
    }

    private val adapter by lazy {
        FilterAdapter(
            this,
            input.filterList,
            input.initiallySelectedFilterIdList
        )
    }

    override fun onSupportNavigateUp(): Boolean {
        finishWithResult()
        return true
    }

    /**
     * Callers read the output under the "RESULT_SEARCH_OUTPUT" key. The selected ids are taken
     * from the adapter at the moment of the call.
     */
    fun finishWithResult() {
        val intent = android.content.Intent()
        intent.putExtra(
            "RESULT_SEARCH_OUTPUT",
            SearchCommunityFilterOutput(
                selectedFilterIdSet = adapter.selectedFilterIdSet,
                filterType = input.filterType
            )
        )
        setResult(RESULT_OK, intent)
        finish()
    }

    override fun onCreate(savedInstanceState: android.os.Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeAsUpIndicator(R.drawable.vector_back)

        // This when must cover every FilterType; ORIENTATION, HAS_RESPONSE and POST_TYPE share the
        // generic hint.
        binding.searchEditText.hint = when (input.filterType) {
            LEVEL -> getString(R.string.com_filter_search_hint_3)
            SECTOR -> getString(R.string.com_filter_search_hint_6)
            SUBJECT -> getString(R.string.com_filter_search_hint_7)
            ORIENTATION -> getString(R.string.com_filter_search_hint)
            HAS_RESPONSE, POST_TYPE -> getString(R.string.com_filter_search_hint)
        }

        binding.recyclerView.adapter = adapter
        binding.searchEditText.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(p0: Editable?) {
                    adapter.search(p0.toString())
                    // Tapping the clear icon empties the text, which re-enters this callback with
                    // empty text, runs the search with "" and hides the icon again.
                    binding.iconImage.visibility = if (p0.isNullOrEmpty()) View.GONE else View.VISIBLE
                }
            }
        )
        binding.iconImage.setOnClickListener { binding.searchEditText.text.clear() }
        binding.searchEditText.showKeyboard()

        binding.closeImage.setOnClickListener { finish() }

        // This replaces the default back behaviour, so back always returns RESULT_OK with the
        // current selection instead of cancelling.
        onBackPressedDispatcher.addCallback {
            finishWithResult()
        }
    }

    companion object {
        const val DEFAULT_POSITION = 0

        const val INPUT_EXTRA = "INPUT"
    }
}
