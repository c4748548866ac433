/*
 * Hosts the profile completion flow in a child fragment container, starting with
 * ProfileCompletionFragment and moving through the step screens. This host and the step screens
 * share one activity-scoped ProfileCompletionViewModel. navigateToNextStep reads its profile and
 * currentStep to choose the next ProfileStep, then opens a ScholarshipSelectionFragment for that
 * SectorType or the orientation-intent or formation-type screen. The IS_ONBOARDING argument
 * decides whether the domain, orientation-intent and formation-type steps can be reached, and also
 * gives the container a white background.
 */
package app.profile
import com.garrino.education.community.R

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import app.binding.FragmentHostBinding2 as FragmentHostBinding
import app.onboarding.profile.ProfileCompletionFragment
import app.lesson.picker.ScholarshipSelectionFragment
import app.lesson.picker.SectorType
import app.filter.OrientationIntentSearchFragment
import app.onboarding.formation.FormationTypeFragment
import app.onboarding.profile.ProfileCompletionViewModel
import app.scholarship.ProfileStep
import app.ui4.applicationOf
import app.ui4.replaceFragmentWithAnimation

class OnboardingStepFragment : Fragment() {

    private var binding: FragmentHostBinding? = null
    /**
     * Read lazily because requireArguments() throws when no arguments bundle is set. A bundle
     * without the key counts as false.
     */
    private val isOnboarding by lazy { requireArguments().getBoolean("IS_ONBOARDING", false) }
    /**
     * Scoped to the activity, so any fragment of that activity requesting it this way gets the
     * same instance, and it outlives this fragment.
     */
    val viewModel by activityViewModels<ProfileCompletionViewModel> {
        ProfileCompletionViewModel.SearchViewModelFactory(applicationOf)
    }

    /** The profile completion flow's view model, as the step screens reach it. */
    fun flowViewModel(): ProfileCompletionViewModel = viewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(
            R.layout.fragment_host,
            container,
            false
        )
        binding = FragmentHostBinding.bind(view)
        if (isOnboarding) {
            binding?.fragmentContainer?.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.white))
        }
        // Runs only on first creation. After recreation the child fragment manager restores its
        // own fragments, and replacing again would discard the restored step.
        if (savedInstanceState == null) {
            childFragmentManager.beginTransaction()
                .replace(R.id.fragmentContainer, ProfileCompletionFragment.newInstance(isOnboarding), ProfileCompletionFragment.TAG)
                .commit()
        }
        return binding?.root
    }

    // Opens the step that follows the current one; without a next step the child back stack is cleared.
    fun navigateToNextStep(){
        // With no profile loaded the next step is null, which clears the child back stack below.
        val profile = viewModel.profile
        val step = if (profile != null) {
            val selectedScholarship = profile.statusRelatedProfileInfo
            val currentStep = viewModel.currentStep
            val isOnboarding = isOnboarding
            when (currentStep) {
                ProfileStep.STATUS -> {
                    // The non-null assertions require the current step's selection to be set on
                    // the profile, and they throw otherwise. Example: at STATUS with an empty
                    // levelList and a non-empty domainList, onboarding goes to DOMAIN, while the
                    // non-onboarding flow gets null and ends.
                    if (selectedScholarship.selectedScholarship!!.levelList.isNotEmpty()) {
                        ProfileStep.LEVEL
                    } else if (selectedScholarship.selectedScholarship!!.domainList.isNotEmpty() && isOnboarding) {
                        ProfileStep.DOMAIN
                    } else {
                        null
                    }
                }
                ProfileStep.LEVEL -> {
                    if (selectedScholarship.selectedLevel!!.diplomaList.isNotEmpty()) {
                        ProfileStep.DIPLOMA
                    } else if (selectedScholarship.selectedScholarship!!.domainList.isNotEmpty() && isOnboarding) {
                        ProfileStep.DOMAIN
                    } else {
                        null
                    }
                }
                ProfileStep.DIPLOMA -> {
                    if (selectedScholarship.selectedDiploma!!.specialityList.isNotEmpty()) {
                        ProfileStep.SPECIALITY
                    } else if (selectedScholarship.selectedScholarship!!.domainList.isNotEmpty() && isOnboarding) {
                        ProfileStep.DOMAIN
                    } else {
                        null
                    }
                }
                ProfileStep.SPECIALITY -> {
                    if (selectedScholarship.selectedScholarship!!.domainList.isNotEmpty() && isOnboarding) {
                        ProfileStep.DOMAIN
                    } else {
                        null
                    }
                }
                ProfileStep.DOMAIN -> {
                    when {
                        // Unlike the other branches, reaching SECTOR does not depend on
                        // isOnboarding; only a non-empty sectorList is needed.
                        selectedScholarship.selectedSector!!.sectorList.isNotEmpty() -> {
                            ProfileStep.SECTOR
                        }
                        isOnboarding -> {
                            ProfileStep.ORIENTATION_INTENT
                        }
                        else -> null
                    }
                }
                ProfileStep.SECTOR -> {
                    if (isOnboarding) {
                        ProfileStep.ORIENTATION_INTENT
                    } else {
                        null
                    }
                }
                ProfileStep.ORIENTATION_INTENT -> {
                    if (isOnboarding) {
                        ProfileStep.FORMATION_TYPE
                    } else {
                        null
                    }
                }
                // FORMATION_TYPE is the last step, and a missing current step has nothing to
                // follow.
                ProfileStep.FORMATION_TYPE -> null
                null -> null
            }
        } else {
            null
        }

        when(step) {
            null -> {
                // The entry count is read once and each immediate pop runs synchronously, so every
                // child back-stack entry is removed within this call.
                repeat(childFragmentManager.backStackEntryCount) {
                    childFragmentManager.popBackStackImmediate()
                }
            }
            ProfileStep.STATUS -> openStep(SectorType.STATUS)
            ProfileStep.LEVEL -> openStep(SectorType.LEVEL)
            ProfileStep.DIPLOMA -> openStep(SectorType.DIPLOMA)
            ProfileStep.SPECIALITY -> openStep(SectorType.SPECIALITY)
            ProfileStep.DOMAIN -> openStep(SectorType.DOMAIN)
            ProfileStep.SECTOR -> openStep(SectorType.SECTOR)
            ProfileStep.ORIENTATION_INTENT -> replaceFragmentWithAnimation( OrientationIntentSearchFragment(), OrientationIntentSearchFragment.TAG )
            ProfileStep.FORMATION_TYPE -> replaceFragmentWithAnimation( FormationTypeFragment(), FormationTypeFragment.TAG )
        }
    }

    fun openStep(type: SectorType) {
        replaceFragmentWithAnimation(
            fragment = ScholarshipSelectionFragment().apply {
                arguments = Bundle().apply { putSerializable("TYPE", type) }
            },
            fragmentTag = type.name
        )
    }


    override fun onDestroyView() {
        // Dropped so the destroyed view is not held after onDestroyView.
        binding = null
        super.onDestroyView()
    }

    companion object {
        val TAG: String = OnboardingStepFragment::class.java.simpleName
    }

}
