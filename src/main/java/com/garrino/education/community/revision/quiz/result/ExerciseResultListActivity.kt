/*
 * Shows one quiz's exercise results as swipeable pages, taking the quiz id, title, exercise list
 * and starting question from the launching intent. onCreate inflates the layout through the lazy
 * binding, fills the pager adapter with the exercises, picks a starting page and sets the toolbar
 * title. currentPosition is saved across recreation, and the page-change listener gets this
 * activity so it can read its state.
 */
package com.garrino.education.community.revision.quiz.result
import com.garrino.education.community.R

import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.viewbinding.ViewBindings
import androidx.viewpager2.widget.ViewPager2
import app.binding.PagerBinding
import app.quiz.ExerciseModel
import app.quizresult.QuizResultPagerAdapter as ExerciseResultAdapter

class ExerciseResultListActivity : AppCompatActivity() {

    companion object {
        const val INITIAL_POSITION = 0
        private const val STATE_CURRENT_QUESTION_POSITION = "STATE_CURRENT_QUESTION_POSITION"
    }

    /**
     * The !! throws if the extra is absent; that happens when the adapter is first built in
     * onCreate.
     */
    private val quizId by lazy { intent?.getStringExtra("QUIZ_ID")!! }
    private val quizTitle by lazy { intent?.getStringExtra("QUIZ_TITLE")!! }
    /**
     * API 33 and up uses the typed lookup, older versions the untyped one; a missing extra or, on
     * older versions, a value that is not an ArrayList gives an empty list.
     */
    val exercises by lazy { intent
        ?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                @Suppress("UNCHECKED_CAST")
                it.getSerializableExtra("EXERCISE_LIST", ArrayList::class.java) as ArrayList<ExerciseModel>?
            } else {
                @Suppress("UNCHECKED_CAST")
                it.getSerializableExtra("EXERCISE_LIST") as? ArrayList<ExerciseModel>
            }
        }
        ?: emptyList()
    }
    private val initialQuestionIndex by lazy { intent?.getIntExtra("QUESTION_INDEX", INITIAL_POSITION) ?: INITIAL_POSITION }
    private val adapter by lazy { ExerciseResultAdapter(this, quizId, quizTitle) }
    private val pageCallback by lazy { ExerciseResultPageListener(this) }
    /**
     * -1 means no position chosen yet; onCreate always replaces it with a valid index or 0.
     */
    var currentPosition = -1
    private val binding by lazy {
        val view = layoutInflater.inflate(R.layout.activity_exercise_result_list, null, false)
        // missingId follows the lookups, so the exception names the first required view that is
        // absent: the pager first, then the toolbar.
        var missingId = R.id.pager
        val pager = ViewBindings.findChildViewById<ViewPager2>(view, R.id.pager)
        if (pager != null) {
            missingId = R.id.toolbar
            val toolbar = ViewBindings.findChildViewById<Toolbar>(view, R.id.toolbar)
            if (toolbar != null) {
                return@lazy PagerBinding(view as LinearLayout, toolbar, pager)
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.rootLayout)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setHomeAsUpIndicator(R.drawable.ic_back)
        }

        // After recreation the saved page wins over the intent's QUESTION_INDEX, as long as it is
        // still in range.
        if (savedInstanceState != null) {
            currentPosition = savedInstanceState.getInt(STATE_CURRENT_QUESTION_POSITION)
        }

        binding.pager.adapter = adapter
        binding.pager.registerOnPageChangeCallback(pageCallback)
        adapter.apply {
            items.clear()
            items.addAll(exercises)
            refresh()
        }

        // Without a valid saved position, start at the requested question or the first one
        if (currentPosition < 0 || currentPosition >= exercises.count()) {
            // With 3 exercises, QUESTION_INDEX 5 is out of range and gives page 0, while
            // QUESTION_INDEX 2 gives page 2.
            currentPosition = if (initialQuestionIndex in exercises.indices) {
                initialQuestionIndex
            } else {
                INITIAL_POSITION
            }
        }

        binding.pager.setCurrentItem(currentPosition)
        binding.pager.visibility = View.VISIBLE
        // The title uses the exercise's indexInQuiz, not the pager position; with no exercises it
        // falls back to 0 + 1 = 1.
        supportActionBar?.title = getString(R.string.question_n_label, (exercises.getOrNull(currentPosition)?.indexInQuiz ?: 0) + 1)
    }

    override fun onDestroy() {
        // Undoes the registration made in onCreate.
        binding.pager.unregisterOnPageChangeCallback(pageCallback)
        super.onDestroy()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Stored so the next onCreate can return to the same page.
        outState.putInt(STATE_CURRENT_QUESTION_POSITION, currentPosition)
        super.onSaveInstanceState(outState)
    }
}
