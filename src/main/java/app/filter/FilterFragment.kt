/*
 * Shows a search screen for picking a diploma or job name during onboarding, and writes the pick
 * into the shared profile. Typed text of three or more characters goes to the fragment-scoped
 * search view model. Its results LiveData drives the progress bar, the empty view and a sectioned
 * list of titles and items. Clicking an item updates the profile's name in the activity-scoped
 * view model, then asks the parent onboarding step to refresh its flow and move forward. The view
 * binding exists only between onCreateView and onDestroyView, so every later access goes through a
 * null check.
 */
package app.filter

import android.content.Context.INPUT_METHOD_SERVICE
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import app.binding.SearchListBinding
import app.onboarding.profile.ProfileCompletionViewModel
import app.profile.OnboardingStepFragment
import app.scholarship.ProfileEntryPoint
import app.scholarship.ProfileName
import app.scholarship.profileName
import app.search.result.OrientationIntentSearchResult
import app.ui4.applicationOf
import base.request.ErrorStatus
import base.request.SuccessState
import base.request.LoadingState
import com.garrino.education.community.R

class FilterFragment:Fragment() {

    companion object {
        val TAG:String = FilterFragment::class.java.simpleName
    }

    /**
     * Scoped to the activity, so the profile and entry point are the same instance other
     * onboarding screens see.
     */
    private val sharedViewModel:ProfileCompletionViewModel by activityViewModels(
            factoryProducer = { ProfileCompletionViewModel.Factory( this@FilterFragment.applicationOf ) } )

    /**
     * Scoped to this fragment, so search results are dropped when the fragment goes away.
     */
    private val searchViewModel:OrientationIntentSearchViewModel by viewModels(
            factoryProducer = { OrientationIntentSearchViewModel.Factory( this@FilterFragment.applicationOf ) } )

    var binding:SearchListBinding? = null

    /**
     * Created on first use, which happens while building the view, because requireContext needs
     * the fragment to be attached; the two click handlers are passed as method references.
     */
    private val adapter:OrientationIntentSearchAdapter by lazy {
        OrientationIntentSearchAdapter(this@FilterFragment.requireContext(),this::onDiplomaClick,this::onJobClick )
    }
    override fun onCreateView(inflater:LayoutInflater, container:ViewGroup?, bundle:Bundle?):View? =
        SearchListBinding.inflate(inflater,container,false)
            .also { this.binding = it }
            .apply {

                ((this@FilterFragment.activity as? AppCompatActivity)?.let { appC ->
                    this.toolbar.let { toolb ->
                        appC.setSupportActionBar(toolb)
                        appC.supportActionBar?.setDisplayHomeAsUpEnabled(true)
                        appC.supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_arrow_back_black)
                    }
                })
                // Fires after every edit; queries shorter than three characters never reach the
                // view model.
                binding?.searchEditText?.addTextChangedListener(object : TextWatcher {
                    override fun afterTextChanged(s: Editable?) {
                        val text = s.toString()
                        // For example, "nu" clears the list, while "nur" starts a search.
                        if (text.length >= 3) {
                            searchViewModel.search( text )
                        } else {
                            // Only clears when items are shown, which avoids needless empty
                            // submissions.
                            if (adapter.itemCount>0) {
                                adapter.submitItems(emptyList())
                            }
                        }

                        // The clear icon's visibility follows whether the field holds any text.
                        this@FilterFragment.binding?.imageView?.visibility = if (s.isNullOrEmpty()) 8 else 0
                    }
                    override fun beforeTextChanged(sequence: CharSequence?, summ: Int, choose: Int, type: Int) {}
                    override fun onTextChanged(n1: CharSequence?, n2: Int, n3: Int, n4: Int) {}
                })
                // Clearing goes through the view model rather than the edit text, so the observer
                // below decides what the list shows.
                this.imageView.setOnClickListener( View.OnClickListener { this@FilterFragment.searchViewModel.clearSearchResults() } )
                // The keyboard request is delayed, and the binding is read again inside the
                // runnable, so a view destroyed within the delay is skipped by the early return.
                this.searchEditText.postDelayed( Runnable {
                   (this@FilterFragment.activity).let {
                       it?.getSystemService(INPUT_METHOD_SERVICE).also { servi ->
                            val edittext:View = this@FilterFragment.binding?.searchEditText ?: return@Runnable
                            (( servi as InputMethodManager ).showSoftInput(edittext,0) )
                   }
                }},100 )
                this.recyclerView.adapter = this@FilterFragment.adapter
            }
            .run { this.root }

    /**
     * The binding is released here so the fragment does not keep the destroyed view hierarchy;
     * callbacks that arrive later see null and do nothing.
     */
    override fun onDestroyView() {
        this.binding = null
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning to this screen marks the orientation-intent entry
        // point again.
        sharedViewModel.setCurrentEntryPoint(ProfileEntryPoint.ORIENTATION_INTENT)
    }

    override fun onViewCreated(view:View, bundle:Bundle?) {
        super.onViewCreated(view, bundle)
        // Tied to viewLifecycleOwner, so updates stop once the view is destroyed, matching the
        // binding's lifetime.
        this.searchViewModel.getResults().observe(viewLifecycleOwner, Observer {
            when( it ) {
                is ErrorStatus -> {
                    this@FilterFragment.binding?.run { this.progressBar }?.visibility = View.GONE
                    this@FilterFragment.binding?.run { this.emptyView }?.showWithRetry(
                            LessonAdapter(this@FilterFragment))
                }
                is LoadingState -> {
                    this@FilterFragment.binding?.run { this.progressBar }?.visibility = View.VISIBLE
                    this@FilterFragment.binding?.run { this.recyclerView }?.visibility = View.GONE
                    this@FilterFragment.binding?.run { this.emptyView }?.hide()
                }
                is SuccessState -> {
                    this@FilterFragment.binding?.run { this.progressBar }?.visibility = View.GONE
                    this@FilterFragment.binding?.run { this.recyclerView }?.visibility = View.VISIBLE
                    val result = it.data as OrientationIntentSearchResult
                    // The name to highlight is the display name when it is not blank, otherwise
                    // the raw name; with displayName "" and name "Nurse", "Nurse" is marked
                    // selected.
                    val currentSelectedName:String? =
                        this@FilterFragment.sharedViewModel.getCurrentProfile()
                            ?.statusRelatedProfileInfo?.profileName?.let { name:ProfileName ->
                                 name.displayName?.takeIf { dis -> dis.isNotBlank() } ?: name.name }

                    // The list holds a title followed by its items, diplomas first and then jobs;
                    // a section with no results gets no title.
                    val items = ArrayList<OrientationIntentSearchAdapter.Item>()

                    if (result.diplomaList.isNotEmpty()) {
                        val diplomaTitle = this@FilterFragment.getString(
                            R.string.lesson_diploma_choice_filter_diploma)
                        items += OrientationIntentSearchAdapter.Item.TitleItem(diplomaTitle)

                        val diplomaItems = result.diplomaList.map {
                            OrientationIntentSearchAdapter.Item.DiplomaItem(
                                diplomaName = it, isSelected = ( currentSelectedName == it)
                            )
                        }
                        items.addAll(diplomaItems)
                    }

                    if (result.jobList.isNotEmpty()) {
                        val jobTitle = this@FilterFragment.getString(
                            R.string.lesson_diploma_choice_filter_job_title)
                        items += OrientationIntentSearchAdapter.Item.TitleItem(jobTitle)

                        val jobItems = result.jobList.map {
                            OrientationIntentSearchAdapter.Item.JobItem(
                                jobName = it, isSelected = ( currentSelectedName == it)
                            )
                        }
                        items.addAll(jobItems)
                    }

                    this.adapter.submitItems(items)
                }
            }
        })
    }

    private fun onDiplomaClick(diplomaName:String) {
        val currentProfile =
            this@FilterFragment.sharedViewModel.getCurrentProfile()
        // Without a current profile this does nothing, but navigation below still runs.
        currentProfile?.statusRelatedProfileInfo?.profileName?.updateDisplayName(diplomaName)
        val parentFragment = this@FilterFragment
            .parentFragment as? OnboardingStepFragment
        // Navigation happens only when the parent is an OnboardingStepFragment; otherwise the
        // profile is changed and the screen stays.
        parentFragment?.let {
            it.flowViewModel().refresh()
            it.navigateToNextStep()
        }
    }

    private fun onJobClick(jobName:String) {
        val currentProfile = this@FilterFragment
            .sharedViewModel.getCurrentProfile()
        currentProfile?.statusRelatedProfileInfo?.profileName?.let {
            // For a non-blank job name, updateDisplayName(null) is called first, and then
            // displayName is assigned directly whatever the name's content.
            if (!jobName.isNullOrBlank()) {
                it.updateDisplayName(null)
            }
            it.displayName = jobName
        }
        val parentFragment = this@FilterFragment
            .parentFragment as? OnboardingStepFragment
        parentFragment?.let {
            it.flowViewModel().refresh()
            it.navigateToNextStep()
        }
    }
}
