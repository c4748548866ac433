/*
 * Shows school levels and classes for the first class choice during loading and saves the pick.
 * The view model's schoolLevels feeds the adapter. A selection from the list or from the search
 * screen goes to setSelectedClass, whose saveResult decides when the host LoadingActivity goes on.
 * Binding lives only between onCreateView and onDestroyView, so the observers reach views through
 * binding?. and stop with viewLifecycleOwner. The search screen is opened through an activity
 * result contract that sends the level list out and takes one class back.
 */
package onboarding.classchoice

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContract
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import app.binding.ProgressListBinding
import app.community.editor.LoadingClickListener
import app.course.CategoryShort
import app.ui4.applicationOf
import app.ui4.getSerializableExtraCompat
import app.ui4.setStatusBarColor
import app.ui4.showSnackbar
import base.request.ErrorStatus
import base.request.SuccessState
import base.request.LoadingState
import com.garrino.education.community.LoadingActivity
import com.garrino.education.community.R
import com.garrino.education.community.onboarding.classchoice.SearchClassActivity

class ClassChoiceFragment : Fragment() {

	companion object {
		val TAG: String = ClassChoiceFragment::class.java.simpleName
	}

	val viewModel: ClassChoiceViewModel by viewModels { ClassChoiceViewModel.ViewModelFactory(applicationOf) }

	/**
	 * Cleared in onDestroyView so the fragment holds no views once they are gone.
	 */
	private var binding: ProgressListBinding? = null

	/**
	 * Lazy because requireContext needs an attached fragment; it is first read in onCreateView.
	 */
	val adapter: ClassChoiceAdapter by lazy {
		ClassChoiceAdapter(
			requireContext(),
			this::onSelectionChanged,
			this::openSearchList,
			showAllHeader = true
		)
	}

	/**
	 * Registered in a field initializer, so it is done before the fragment is created, as
	 * registerForActivityResult requires.
	 */
	val searchLauncher = registerForActivityResult(SearchClassContract(), ResultCallback(this))

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
		binding = ProgressListBinding.inflate(inflater, container, false)

		(activity as? AppCompatActivity)?.apply {
			setStatusBarColor(ContextCompat.getColor(this, R.color.primaryDarkColor), true)
			// binding was assigned a few lines above, so the !! does not throw here.
			setSupportActionBar(binding!!.toolbar)
			supportActionBar?.title = ""

			// The Up arrow shows only when entries sit on the back stack, that is, when this
			// fragment was pushed over another one.
			if (supportFragmentManager.backStackEntryCount > 0) {
				supportActionBar?.setDisplayHomeAsUpEnabled(true)
				supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_arrow_back_24)
			}
		}

		binding?.recyclerView?.adapter = adapter

		return binding?.rootLayout
	}

	override fun onDestroyView() {
		binding = null
		super.onDestroyView()
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		// Observing with viewLifecycleOwner ties the observer to this view, so a recreated view
		// adds a fresh one and no duplicates pile up.
		viewModel.schoolLevels.observe(viewLifecycleOwner) {
			when (it) {
				is ErrorStatus -> {
					binding?.progressBar?.visibility = View.GONE
					binding?.emptyView?.showWithRetry(ResultSaver(this))
					it.error.getContentIfNotHandled()?.let { message -> activity?.showSnackbar(message) }
				}
				is LoadingState -> {
					binding?.progressBar?.visibility = View.VISIBLE
					binding?.emptyView?.hide()
				}
				is SuccessState -> {
					binding?.progressBar?.visibility = View.GONE


					val levels = it.value
					// The stored class id lets the adapter mark the current choice; it is null
					// when none is stored.
					val currentClassId = applicationOf.userConfigRepository.getSelectedClass()?.schoolClassId
					adapter.submitLevels(currentClassId, levels)

					// The button is only ever enabled here, never disabled, so with no stored
					// class it keeps whatever state the layout gives it.
					if (!currentClassId.isNullOrBlank()) {
						binding?.button?.isEnabled = true
						binding?.button?.setOnClickListener(LoadingClickListener(2, this))
					}
				}
			}
		}

		viewModel.saveResult.observe(viewLifecycleOwner) {
			when (it) {
				is ErrorStatus -> {
					binding?.secondProgressBar?.visibility = View.GONE
					it.error.getContentIfNotHandled()?.let { message -> activity?.showSnackbar(message) }

					// A section is already stored, so loading can go on despite the error
					if (applicationOf.userConfigRepository.getSelectedClass() != null) {
						(activity as? LoadingActivity)?.requestInitialState()
					}
				}
				is LoadingState -> binding?.secondProgressBar?.visibility = View.VISIBLE
				is SuccessState -> {
					// If the host is not a LoadingActivity, a successful save changes nothing else
					// on screen.
					binding?.secondProgressBar?.visibility = View.GONE

					(activity as? LoadingActivity)?.requestInitialState()
				}
			}
		}

		// Reloads on first creation, when no value exists, or after an error. For example, a
		// rotation after a SuccessState keeps the old levels and skips the request.
		if (savedInstanceState == null || viewModel.schoolLevels.value == null || viewModel.schoolLevels.value is ErrorStatus) {
			viewModel.loadSchoolLevels()
		}
	}

	private fun onSelectionChanged(selection: ClassChoiceAdapter.Selection?) {
		// A deselection (null) stores nothing; a picked class is saved, then loading goes on.
		selection?.let { viewModel.setSelectedClass(it.levelId, it.classId) }
	}

	private fun openSearchList(levels: List<CategoryShort>) {
		ListCollector(this).invoke(levels)
	}

	/**
	 * The input is an ArrayList so the whole list fits the putExtra overload for Serializable
	 * values.
	 */
	private class SearchClassContract : ActivityResultContract<ArrayList<CategoryShort>, CategoryShort?>() {


		override fun createIntent(context: Context, input: ArrayList<CategoryShort>): Intent {
			return Intent(context, SearchClassActivity::class.java).apply {
				putExtra("SCHOOL_CLASS_LIST", input)
			}
		}

		override fun parseResult(resultCode: Int, intent: Intent?): CategoryShort? {
			// resultCode is not checked, so any returned intent that carries the extra gives a
			// class. No intent or no extra gives null.
			return intent?.getSerializableExtraCompat("RESULT_SELECTED_SCHOOL_CLASS", CategoryShort::class.java)
		}
	}
}
