/*
 * Shows an onboarding screen where the user picks one of four formation types, or none. The choice
 * lives in a fragment-scoped FormationTypeViewModel. Each option view's click listener toggles a
 * type there and then calls updateSelection to redraw the selected flags and the continue button.
 * On first creation the choice is seeded from the activity-scoped profile. The continue listener
 * writes it back before asking the parent step fragment to move on.
 */
package app.onboarding.formation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import app.binding.FormationTypeScreenBinding
import app.onboarding.profile.ProfileCompletionViewModel
import app.scholarship.ProfileStep
import app.search.result.FormationType
import app.ui4.applicationOf
import app.ui4.setStatusBarColor
import com.garrino.education.community.R

class FormationTypeFragment : Fragment() {
    public companion object {
        val TAG: String = FormationTypeFragment::class.java.simpleName
    }
    private var binding: FormationTypeScreenBinding? = null
    /**
     * The store owner is this fragment, so the view model survives configuration changes and is
     * cleared with the fragment. NONE skips synchronisation, so the lazy is expected to be read
     * from one thread.
     */
    private val formationViewModel: Lazy<FormationTypeViewModel> = run {
        val owner = lazy<ViewModelStoreOwner>(LazyThreadSafetyMode.NONE) { this }
        ViewModelLazy(
            FormationTypeViewModel::class,
            { owner.value.viewModelStore },
            { FormationTypeViewModel.FormationTypeViewModelFactory(applicationOf) },
            { (owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty }
        )
    }
    // Scoped to the host activity so that all onboarding steps share it
    val onboardingViewModel: Lazy<ProfileCompletionViewModel> = ViewModelLazy(
        ProfileCompletionViewModel::class,
        { requireActivity().viewModelStore },
        { ProfileCompletionViewModel.SearchViewModelFactory(applicationOf) },
        { requireActivity().defaultViewModelCreationExtras }
    )
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The binding lives only between here and onDestroyView. The toolbar line below can use !!
        // because it runs right after this assignment.
        this.binding = FormationTypeScreenBinding.inflate(inflater, container, false)
        if (getActivity() != null) {
            // The status bar takes the primary color; the final true flag is passed to
            // setStatusBarColor as given.
            setStatusBarColor(requireActivity(), ContextCompat.getColor(this.requireContext(), R.color.primary), true)
        }
        val activity = this.getActivity()
        var appCompatActivity: AppCompatActivity? = activity as? AppCompatActivity
        if (appCompatActivity != null) {
            appCompatActivity.setSupportActionBar(binding!!.toolbar)
            appCompatActivity.getSupportActionBar()?.setDisplayHomeAsUpEnabled(true)
            appCompatActivity.getSupportActionBar()?.setHomeAsUpIndicator(R.drawable.ic_back)
            appCompatActivity.getSupportActionBar()?.setTitle("")
        }
        
        // The choice is seeded only on first creation. After recreation the fragment-scoped view
        // model already holds the user's latest toggle, which the stored profile value would
        // overwrite.
        if (savedInstanceState == null) {
            val scholarshipProfile = onboardingViewModel.value.scholarshipProfile
            if (scholarshipProfile != null) {
                val formationType = scholarshipProfile.statusRelatedProfileInfo.formationType
                if (formationType != null) {
                    // A direct assignment rather than toggleFormationType, so a stored type is
                    // never cleared by seeding.
                    this.getFormationViewModel().selectedFormationType = formationType
                }
            }
        }
        
        // Views map to types as follows: fourth is INITIAL, first is ALTERNANCE
        // (OptionClickListener kind 0), third is E_LEARNING, and second is ANY. This mapping must
        // match the flags in updateSelection.
        binding?.fourthTypeView?.setOnClickListener(InitialTypeClickListener(this))
        binding?.firstTypeView?.setOnClickListener(OptionClickListener(0, this))
        binding?.thirdTypeView?.setOnClickListener(AlternanceTypeClickListener(this))
        binding?.secondTypeView?.setOnClickListener(ELearningTypeClickListener(this))
        binding?.continueButton?.setOnClickListener(SaveAndContinueClickListener(this))
        
        // Applies the seeded or retained choice before the view is first shown.
        this.updateSelection()
        return binding?.rootLayout
    }
    
    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view hierarchy; after this, updateSelection does nothing because every
        // binding access is a safe call.
        this.binding = null
    }
    
    override fun onResume() {
        super.onResume()
        // Runs on each resume, so returning from a later step marks this one as current again.
        onboardingViewModel.value.currentStep = ProfileStep.FORMATION_TYPE
    }
    
    /**
     * The click listeners in this package reach the selection only through this accessor.
     */
    public fun getFormationViewModel(): FormationTypeViewModel {
        return formationViewModel.value
    }
    
    /**
     * At most one view ends up selected. For example, tapping the third view twice leaves the
     * selection null, so all four views are unselected.
     */
    fun updateSelection() {
        val selectedFormationType = this.getFormationViewModel().selectedFormationType
        binding?.fourthTypeView?.setSelected(selectedFormationType == FormationType.INITIAL)
        binding?.firstTypeView?.setSelected(selectedFormationType == FormationType.ALTERNANCE)
        binding?.thirdTypeView?.setSelected(selectedFormationType == FormationType.E_LEARNING)
        binding?.secondTypeView?.setSelected(selectedFormationType == FormationType.ANY)
        // Continue is enabled only while a type is chosen.
        binding?.continueButton?.setEnabled(selectedFormationType != null)
    }
}
