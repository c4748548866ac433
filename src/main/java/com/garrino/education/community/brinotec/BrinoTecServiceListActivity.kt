/*
 * Shows a checkable list of services and returns the user's choice to the caller. onCreate sets up
 * the adapter and a validate menu action. It then observes the view model's service-list state
 * before starting the fetch, so loading, error and success states drive the progress bar, a
 * snackbar and the adapter. The services to pre-check come from the launching intent, and
 * validating sends the adapter's current selection back with RESULT_OK.
 */
package com.garrino.education.community.brinotec

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.MenuProvider
import app.binding.ListScreenBinding
import com.garrino.education.community.R
import app.contactform.ServiceListAdapter
import app.contactform.ServiceListFetchContinuation
import app.country.ui.ResultForwarder
import base.request.UiState
import base.request.ErrorStatus
import base.request.SuccessState
import base.request.LoadingState
import app.ui4.getEducationApplication
import app.ui4.showSnackbar

class BrinoTecServiceListActivity : AppCompatActivity() {
    companion object {
        const val REQUEST_CODE = 0

        /** Opens the service list with these services checked (none when null). */
        fun buildIntent(context: Context, selectedServices: ArrayList<Any>?): Intent =
            Intent(context, BrinoTecServiceListActivity::class.java).apply {
                // The list is stored as a Serializable extra under the same key that onCreate
                // reads back when the fetch succeeds.
                putExtra("INITIALLY_SELECTED_SERVICE_LIST", selectedServices)
            }
    }

    private val viewModel: BrinoTecViewModel by viewModels {
        BrinoTecViewModel.ViewModelFactory(getEducationApplication())
    }

    private val binding: ListScreenBinding by lazy {
        ListScreenBinding.inflate(layoutInflater)
    }

    private val adapter: ServiceListAdapter by lazy {
        ServiceListAdapter(this)
    }

    /**
     * The close icon finishes without calling setResult, so the caller gets RESULT_CANCELED and no
     * service list.
     */
    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_baseline_close_24)
        binding.recyclerView.adapter = adapter

        addMenuProvider(
            object : MenuProvider {
                override fun onMenuItemSelected(menuItem: MenuItem): Boolean = when (menuItem.itemId) {
                    // Validation copies the adapter's selected services into a new ArrayList under
                    // RESULT_SERVICE_LIST, sets RESULT_OK and closes the screen.
                    R.id.menu_validate -> {
                        val intent = Intent()
                        intent.putExtra(
                            "RESULT_SERVICE_LIST",
                            ArrayList(adapter.selectedServices.toList())
                        )
                        setResult(RESULT_OK, intent)
                        finish()
                        true
                    }
                    else -> false
                }

                override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                    menuInflater.inflate(R.menu.fragment_action_menu, menu)
                }
            },
            this,
        )

        // The observer is registered before the fetch below, so the first loading state already
        // shows the progress bar; because it is bound to the activity lifecycle, updates stop once
        // the activity is destroyed.
        viewModel.serviceList.observe(this) { uiState ->
            when (uiState) {
                is LoadingState -> {
                    binding.progressBar.visibility = View.VISIBLE
                }

                is ErrorStatus -> {
                    binding.progressBar.visibility = View.GONE
                    // A snackbar appears only when the error yields a non-null message; otherwise
                    // the progress bar just hides.
                    uiState.errorMessage.get()?.let { errorMessage ->
                        showSnackbar(errorMessage)
                    }
                }

                is SuccessState -> {
                    binding.progressBar.visibility = View.GONE
                    // The pre-selection is reread from the launching intent on every success, so
                    // each success state reapplies the checks passed to buildIntent; a missing
                    // extra gives null.
                    adapter.updateServices(
                        uiState.data,
                        intent?.getSerializableExtra("INITIALLY_SELECTED_SERVICE_LIST") as? ArrayList<String>
                    )
                }
            }
        }
        // This runs on every onCreate, so a recreated activity fetches the list again.
        viewModel.executeWithStatusUpdate(ServiceListFetchContinuation(viewModel, null), ResultForwarder(viewModel, 1))
    }
}
