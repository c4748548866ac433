/*
 * Lets the user pick a school class from a list passed in the starting intent, sorted with
 * ClassNameComparator, and returns the pick as the activity result. Text typed in the search field
 * narrows the adapter's list, and the image view shows only while the field has text. Navigating
 * up returns a cancelled result.
 */
package com.garrino.education.community.onboarding.classchoice

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.binding.ListScreenBinding
import app.community.tags.ClearSearchClickListener
import app.course.CategoryShort
import app.ui4.removeDiacritics
import app.ui4.showKeyboard
import com.garrino.education.community.R
import onboarding.classchoice.ClassChoiceAdapter2
import onboarding.classchoice.ClassNameComparator

class SearchClassActivity: AppCompatActivity() {
    companion object {
        const val UNSET = 0
    }

    // data sources
    private val classes: List<CategoryShort> by lazy {
        (intent.getSerializableExtra("SCHOOL_CLASS_LIST") as java.util.ArrayList<CategoryShort>).sortedWith(
            ClassNameComparator()
        )
    }

    // view
    private val binding: ListScreenBinding by lazy { ListScreenBinding.inflate(layoutInflater) }
    /**
     * The adapter's callback receives the chosen class, puts it in the result under
     * "RESULT_SELECTED_SCHOOL_CLASS" with RESULT_OK and closes the screen.
     */
    private val adapter: ClassChoiceAdapter2 by lazy {
        (ClassChoiceAdapter2(this, classes) {
            Intent().run {
                putExtra("RESULT_SELECTED_SCHOOL_CLASS", it)
                setResult(RESULT_OK, this)
                finish()
            }
        })
    }

    /**
     * Returns RESULT_CANCELED with no data, so the caller can tell a back-out from a selection.
     */
    override fun onSupportNavigateUp(): Boolean {
        setResult(RESULT_CANCELED)
        finish()
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.rootLayout)

        setSupportActionBar(binding.toolbar)
        supportActionBar?.let {
            it.setDisplayHomeAsUpEnabled(true)
            it.setHomeAsUpIndicator(R.drawable.ic_arrow_back_24)
        }

        binding.recyclerView.adapter = adapter

        binding.searchField.hint = getString(R.string.find_your_class)
        binding.searchField.addTextChangedListener(object: TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                // Titles are matched case-insensitively after both the title and the query pass
                // through removeDiacritics. An empty query matches every title, because
                // contains("") is always true.
                adapter.updateList(adapter.classes.filter {
                    it.title.removeDiacritics().contains(editable.toString().removeDiacritics(), true)
                })
                // Example: after typing "a" the image view shows; after deleting it, editable is
                // empty and the view is hidden again.
                binding.imageView.visibility = if (editable.isNullOrEmpty()) View.GONE else View.VISIBLE
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        binding.imageView.setOnClickListener(ClearSearchClickListener(1, this))
        // Opens the keyboard on the search field so typing can begin at once.
        binding.searchField.showKeyboard()
    }

    /** Empties the search field; its watcher then shows the whole list again. */
    fun clearSearch() {
        binding.searchField.text = null
    }
}
