/*
 * Shows the FAQ list under a collapsing toolbar, driven by the view model's faqData live data.
 * onCreate inflates the binding and sets up the toolbar and list. It then observes faqData and
 * maps each state to the progress bar, the empty view with its retry, a snackbar or the adapter.
 * The request is started only when no usable state survived, and its states come back through that
 * same observer.
 */
package com.garrino.education.community.faq

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelLazy
import app.binding.CollapsingListBinding
import com.garrino.education.community.R
import app.faq.FaqData
import androidx.appcompat.app.AppCompatActivity
import base.request.ErrorStatus
import base.request.SuccessState
import base.request.LoadingState
import app.ui.FaqStatusHandler
import app.ui.GetFaqDataLambda
import app.ui.QuestionAdapter
import app.ui4.getEducationApplication
import app.ui4.showSnackbar

class FaqActivity : AppCompatActivity() {
	/**
	 * Lazy so that inflation waits until layoutInflater is usable; setContentView in onCreate is
	 * the first access.
	 */
	private val bindingLazy = lazy { CollapsingListBinding.inflate(layoutInflater) }
	private val binding by bindingLazy
	/**
	 * The view model outlives configuration changes, so faqData keeps its last state when the
	 * activity is recreated; the factory hands it the application.
	 */
	private val viewModelLazy =
        ViewModelLazy(FaqViewModel::class, { viewModelStore }, { FaqViewModel.FaqViewModelFactory(getEducationApplication()) }, { defaultViewModelCreationExtras })
	val viewModel by viewModelLazy
	private val adapterLazy = lazy { QuestionAdapter(this) }
	private val adapter: QuestionAdapter by adapterLazy

    /**
     * The toolbar's up arrow closes this screen rather than navigating to a parent activity.
     */
    override fun onSupportNavigateUp(): Boolean
    {
        finish()
        return true
    }

	override fun onCreate (savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		setContentView(binding.root)
		setSupportActionBar(binding.toolbar)
		supportActionBar?.setDisplayHomeAsUpEnabled(true)
		supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_chevron_left_black_24dp)
		binding.collapsingToolbar.isTitleEnabled = false
		// The adapter is attached before observing, so the first SuccessState update reaches a
		// list that is already shown.
		binding.recyclerView.adapter = adapter

		viewModel.faqData.observe(
			this, Observer { faqStatus ->
			when (faqStatus) {
				is ErrorStatus -> {
					binding.progressBar.visibility = View.GONE
					binding.emptyView.showWithRetry(FaqRefreshAction(this@FaqActivity))
					(faqStatus.errorEvent.getContentIfNotHandled() as String?)?.let { errorMessage -> showSnackbar(this@FaqActivity, errorMessage) }
				}

				is LoadingState -> {
					binding.progressBar.visibility = View.VISIBLE
					binding.emptyView.hide()
				}

				is SuccessState<*> -> {
					binding.progressBar.visibility = View.GONE
					// The cast assumes a success always carries FaqData; any other payload throws
					// a ClassCastException here.
					val faqData : FaqData = faqStatus.objects as FaqData
					adapter.update(faqData.faqQuestions, faqData.faqCategories)
				}
			}
		}
		)

		// Load on first creation, or reload when the last attempt failed.
		if (savedInstanceState == null || viewModel.faqData.value == null || viewModel.faqData.value is ErrorStatus) {
            viewModel.executeWithStatusUpdate(GetFaqDataLambda(viewModel, null), FaqStatusHandler(0, viewModel))
		}
	}

	companion object {
		/** Read, unused, by the retry action. */
		const val NO_ID = 0
	}

	/**
	 * Callers build the launch intent here; it needs no extras.
	 */
	object IntentFactory {
		fun createIntent(context: Context): Intent = Intent(context, FaqActivity::class.java)
	}
}
