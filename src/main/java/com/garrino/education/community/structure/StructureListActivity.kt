/*
 * Shows the structure list, keeps each item's selection flag on the items held by the view model,
 * and hands a tapped item off to the pager screen, whose returned selection then overwrites those
 * flags. Two LiveData streams drive the UI. The structures stream switches between progress bar,
 * content and a retryable empty view. The result stream shows an overlay while it loads and closes
 * the screen on success. The bottom button shows the selected count and is enabled only when at
 * least one item is selected. A positive answer in the AuthDialog with this screen's request code
 * triggers sendLead.
 */
package com.garrino.education.community.structure

import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import app.binding.RecyclerScreenBinding2 as RecyclerScreenBinding
import com.garrino.education.community.R
import app.search.result.StructureShort
import com.garrino.education.community.structure.StructureListAdapter.Item
import dialog.AuthDialog
import app.structure.listeners.SelectedCountDialogListener
import app.structure.listeners.StructurePagerParams
import listeners.close
import listeners.open
import base.request.ErrorStatus
import base.request.SuccessState
import base.request.LoadingState
import app.ui4.ScrollElevationController
import app.ui4.getEducationApplication
import app.ui4.showSnackbar

class StructureListActivity : AppCompatActivity(), AuthDialog.Listener {

    /**
     * Inflated lazily on first access, which happens in setContentView, so layoutInflater is only
     * used once the activity is created.
     */
    private val binding: RecyclerScreenBinding by lazy {
        RecyclerScreenBinding.inflate(layoutInflater)
    }

    /**
     * The view model outlives configuration changes, which is why onCreate can skip reloading when
     * a list is already cached.
     */
    val viewModel: StructureListViewModel by viewModels {
        StructureListViewModel.Factory(getEducationApplication())
    }

    /**
     * The adapter is given updateButtonState and openStructure as callbacks, so it can refresh the
     * button and start the pager without holding the view model.
     */
    private val adapter: StructureListAdapter by lazy {
        StructureListAdapter(this, ::updateButtonState, ::openStructure)
    }

    private val recyclerHelper: ScrollElevationController by lazy {
        ScrollElevationController()
    }

    /**
     * Registered as a field initializer because AndroidX requires result launchers to be
     * registered before the activity reaches STARTED.
     */
    private val resultLauncher = registerForActivityResult(StructureListContract()) { result ->
        // The pager's selection (null when it did not answer) replaces the list's.
        result?.let { selectedIds ->
            viewModel.currentStructures?.forEach { item -> item.isSelected = item.structure.id in selectedIds }
            // A full refresh is used because any item's flag may have flipped. For example, with a
            // selected and b unselected, a result of {b} clears a and selects b.
            adapter.notifyDataSetChanged()
            updateButtonState()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // On API 34 and above, open() from the listeners package is used. Older versions fall back
        // to the deprecated pending-transition override.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            open()
        } else {
            @Suppress("DEPRECATION")
            overridePendingTransition(R.anim.slide_in_right, R.anim.no_animation)
        }
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_back)
        // The controller reports elevation changes through elevateAppBar. It is detached again in
        // onDestroy.
        recyclerHelper.attachToRecyclerView(
            recyclerView = binding.recyclerView,
            elevate = ::elevateAppBar,
        )
        binding.recyclerView.adapter = adapter
        binding.button.setOnClickListener(SelectedCountDialogListener(this))

        viewModel.structures.observe(this) { status ->
            when (status) {
                is ErrorStatus -> {
                    binding.progressBar.visibility = View.GONE
                    // Retrying is delegated to StructureLoadAction, which receives this activity.
                    binding.emptyView.showWithRetry(StructureLoadAction(this@StructureListActivity))
                    status.errorMessage.getContentIfNotHandled()?.let { message -> showSnackbar(message) }
                }
                is LoadingState -> {
                    binding.progressBar.visibility = View.VISIBLE
                    binding.contentLayout.visibility = View.GONE
                    binding.emptyView.hide()
                }
                is SuccessState -> {
                    binding.progressBar.visibility = View.GONE
                    binding.contentLayout.visibility = View.VISIBLE
                    // A Header row is prepended, so adapter positions run one ahead of
                    // status.items. For example, three structures give four rows.
                    adapter.setItems(listOf(Item.Header) + status.items)
                    updateButtonState()
                }
            }
        }

        viewModel.result.observe(this) { status ->
            when (status) {
                is ErrorStatus -> {
                    // frameLayout acts as an overlay that is visible only while the result is
                    // loading.
                    binding.frameLayout.visibility = View.GONE
                    status.errorMessage.getContentIfNotHandled()?.let { message -> showSnackbar(message) }
                }
                is LoadingState -> {
                    binding.frameLayout.visibility = View.VISIBLE
                }
                is SuccessState -> {
                    binding.frameLayout.visibility = View.GONE
                    // A successful result closes the screen through the overridden finish, so the
                    // exit animation plays.
                    finish()
                }
            }
        }

        // Only Load structures if not already in view model.
        if (savedInstanceState == null || viewModel.structures.value == null || viewModel.structures.value is ErrorStatus) {
            // The list loads on first creation, or after recreation when nothing or only an error
            // is cached. A cached success survives rotation without a new request.
            viewModel.loadStructureList()
        }
    }

    override fun onDestroy() {
        recyclerHelper.detach()
        super.onDestroy()
    }

    override fun onSupportNavigateUp(): Boolean {
        // Routing through finish rather than super keeps the exit animation.
        finish()
        return true
    }

    @Suppress("DEPRECATION")
    override fun finish() {
        super.finish()
        // The exit animation is chosen after super.finish, mirroring the entry choice in onCreate.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            close()
        } else {
            overridePendingTransition(R.anim.no_animation, R.anim.slide_out_left)
        }
    }

    override fun onDialogButtonClicked(requestCode: Int, buttonType: AuthDialog.ButtonType) {
        // Any other dialog code or button is ignored.
        if (requestCode == DIALOG_CODE_FORWARD_DATA && buttonType == AuthDialog.ButtonType.POSITIVE) {
            viewModel.sendLead()
        }
    }

    /** The pager launcher, under the name StructureListUpdater uses. */
    val structurePagerLauncher get() = resultLauncher

    /** The button refresh, under the name StructureRefreshAction calls. */
    fun updateButtonState2() = updateButtonState()

    private fun updateButtonState() {
        // A null list counts as empty, giving 0 and a disabled button.
        val selectedCount = viewModel.currentStructures.orEmpty().count(Item.Structure::isSelected)
        binding.button.text = getString(R.string.next_number, selectedCount)
        binding.button.isEnabled = (selectedCount > 0)
    }

    private fun elevateAppBar(elevation: Float) {
        ViewCompat.setElevation(binding.appBarLayout, elevation)
    }

    private fun openStructure(structure: StructureShort) {
        // The ids follow list order and include no header, because these are Item.Structure
        // entries.
        val structureList = viewModel.currentStructures.orEmpty()
        val structureIdList = ArrayList(
            structureList.map { structureItem ->
                structureItem.structure.id
            }
        )
        // Taps map to pager pages by id. For example, with ids [a, b, c] a tap on b gives index 1.
        // An id that is not found gives -1, which the pager treats as page 0.
        val initialStructureIndex = structureIdList.indexOf(structure.id)
        val initialSelectedStructureIdSet = structureList
            .filter(Item.Structure::isSelected)
            .map { structureItem ->
                structureItem.structure.id
            }
            .toHashSet()
        val pagerParams = StructurePagerParams(
            structureIdList = structureIdList,
            initialStructureIndex = initialStructureIndex,
            selectedStructureIdSet = initialSelectedStructureIdSet,
        )
        // The pager's answer arrives in resultLauncher's callback above.
        resultLauncher.launch(pagerParams)
    }

    companion object {
        /**
         * Matched against requestCode in onDialogButtonClicked.
         */
        private const val DIALOG_CODE_FORWARD_DATA: Int = 2986

        /** Read by the Java actions StructureLoadAction and StructureRefreshAction. */
        const val DEFAULT_INDEX: Int = 0
    }
}
