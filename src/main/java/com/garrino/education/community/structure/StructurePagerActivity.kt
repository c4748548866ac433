/*
 * Shows one StructureFragment per passed id in a ViewPager2 and keeps the selection in
 * SelectedStructuresViewModel. Every exit through finish returns that selection as RESULT_OK. The
 * id list, start index and initial selection come from intent extras. Seeding and positioning
 * happen only at first creation, so a recreated screen keeps the view model's selection and the
 * pager's restored page.
 */
package com.garrino.education.community.structure

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.binding.PagerScreenBinding
import com.garrino.education.community.R
import app.ui4.getEducationApplication
import app.ui4.setStatusBarColor

internal class StructurePagerActivity : AppCompatActivity() {

    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }

    override fun finish() {
        // The result is set before super.finish so it is delivered. Because it is always
        // RESULT_OK, up navigation and back both return the current selection.
        setResult(
            Activity.RESULT_OK,
            Intent().apply { putExtra(EXTRA_RESULT, viewModel.selectedIds) },
        )
        super.finish()
    }

    val structureIds: ArrayList<String> by lazy {
        // Throws if the extra is absent, so the launcher must always supply the id list.
        intent?.getStringArrayListExtra(EXTRA_LIST)!!
    }

    private val initialIndex: Int by lazy {
        // A missing index falls back to 0.
        intent?.getIntExtra(EXTRA_INDEX, DEFAULT_INDEX) ?: DEFAULT_INDEX
    }

    @Suppress("DEPRECATION", "UNCHECKED_CAST")
    private val initialSelection: HashSet<String> by lazy {
        // This is a hard cast, so a missing selection extra throws instead of yielding an empty
        // set.
        intent?.getSerializableExtra(EXTRA_INITIAL_SELECTION) as HashSet<String>
    }

    val binding: PagerScreenBinding by lazy {
        PagerScreenBinding.inflate(layoutInflater)
    }

    private val viewModel: SelectedStructuresViewModel by viewModels {
        SelectedStructuresViewModel.Factory(getEducationApplication())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setStatusBarColor(ContextCompat.getColor(this, R.color.flowStatusBar), true)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_back)
        supportActionBar?.title = ""

        // Only load initial extra selection at first creation.
        if (savedInstanceState == null) {
            // The set is cleared first so the view model holds exactly the passed selection, with
            // nothing left from earlier use.
            viewModel.selectedIds.clear()
            viewModel.selectedIds += initialSelection
        }

        binding.viewPager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int {
                return structureIds.size
            }

            override fun createFragment(position: Int): Fragment {
                val structureId = structureIds[position]
                // The first page has no previous page and the last has no next. A single id makes
                // both false.
                val hasPreviousPage = (position > DEFAULT_INDEX)
                val hasNextPage = (position < (structureIds.size - 1))
                return StructureFragment.newInstance(
                    structureId = structureId,
                    hasPreviousPage = hasPreviousPage,
                    hasNextPage = hasNextPage,
                )
            }
        }

        // Only set index if necessary.
        if (savedInstanceState == null && initialIndex in structureIds.indices) {
            // An out-of-range index, such as -1 for an id that was not found, leaves the pager on
            // page 0.
            binding.viewPager.setCurrentItem(initialIndex)
        }
    }

    companion object {
        private const val DEFAULT_INDEX: Int = 0

        /**
         * These keys are shared with StructureListContract, which writes the first three and reads
         * EXTRA_RESULT.
         */
        const val EXTRA_LIST: String = "STRUCTURE_ID_LIST"
        const val EXTRA_INDEX: String = "INITIAL_INDEX"
        const val EXTRA_INITIAL_SELECTION: String = "INITIAL_SELECTION_SET"
        const val EXTRA_RESULT: String = "RESULT_SELECTED_ID_LIST"
    }
}
