/*
 * Shows a profile completion form in one of two modes: onboarding, or standalone with a toolbar.
 * The onboarding flag set by newInstance chooses the mode. The activity-scoped
 * ProfileCompletionViewModel loads the profile once. Its uiState drives the form fields, and its
 * requestState drives submission: a success asks the parent step's host activity to move on.
 * bindProfile rebuilds the dependent detail fields from the loaded profile, and runs on first load
 * for "FR" nationality and on every onResume. Listener objects receive the fragment and reach its
 * view models through the accessor properties near the end. Every binding access is null-safe
 * because onDestroyView clears it.
 */
package app.onboarding.profile

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.ImageSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContract
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.garrino.education.community.R
import com.garrino.education.community.LoadingActivity
import com.garrino.education.community.onboarding.country.SearchCountryActivity
import com.google.android.material.textfield.TextInputLayout
import app.binding.EditFormBinding
import app.community.detail.MultiActionClickListener
import app.country.Country
import app.search.result.FormationType
import app.feed.ActionClickListener2
import app.feed.CountryResultCallback
import app.feed.ScreenClickListener
import app.feed.SectorClickListener
import app.intro.IntroButtonClickListener
import app.ui.listeners.FocusChangeListener
import app.ui.listeners.PasswordToggleListener
import app.ui4.applicationOf
import app.ui4.getSerializableExtraCompat
import app.ui4.setStatusBarColor
import app.ui4.showKeyboard
import app.ui4.showSnackbar
import app.profile.OnboardingStepFragment
import app.profile.ProfileHost
import app.analytics.enrich.ScreenEvent
import app.analytics.enrich.analytics
import base.request.ErrorStatus
import base.request.LoadingState
import base.request.SuccessState
import app.onboarding.ProfileViewModel
import app.onboarding.SuggestionAdapter
import app.form.FormCallback

class ProfileCompletionFragment : Fragment() {

    @JvmField
    var binding: EditFormBinding? = null

    /**
     * requireArguments throws if the fragment was created without arguments, as happens when
     * newInstance is bypassed. A bundle without the key yields false.
     */
    val isOnboarding by lazy {
        requireArguments().getBoolean("IS_ONBOARDING", false)
    }

    /**
     * This one is scoped to the fragment, while the next one is scoped to the activity. The
     * activity-scoped model keeps the loaded profile across view recreation and shares it with
     * other fragments in the same activity.
     */
    val sharedViewModel by viewModels<ProfileViewModel> { ProfileViewModel.Factory(applicationOf) }
    val profileCompletionViewModel by activityViewModels<ProfileCompletionViewModel> { ProfileCompletionViewModel.SearchViewModelFactory(applicationOf) }

    /**
     * Lazy, because requireContext only works once the fragment is attached, not during
     * construction.
     */
    val suggestionAdapter by lazy { SuggestionAdapter(requireContext()) }
    /**
     * Registered in a field initializer so that registration happens before the fragment is
     * created, which the Activity Result API requires.
     */
    val countryPickerLauncher = registerForActivityResult(
        CountryPickerContract(),
        CountryResultCallback(this)
    )

    /**
     * Runs on each onCreate, so a recreated fragment tracks the screen again.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        analytics.track(
            ScreenEvent().apply {
                screen = "Screen profile completion"
            }
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {

        // Inflated with attachToRoot false; the fragment manager adds the view to the container.
        val view = inflater.inflate(R.layout.edit_form, container, false)

        // View binding
        binding = EditFormBinding.bind(view)

        // Observing with viewLifecycleOwner removes the observer when the view is destroyed, so
        // the callbacks never outlive the binding they write to.
        profileCompletionViewModel.uiState.observe(viewLifecycleOwner) { state ->
            when (state) {
                is ErrorStatus -> {
                    binding?.progressBar?.visibility = View.GONE
                    // The retry action holds the fragment so it can request the load again.
                    binding?.emptyView?.showWithRetry(
                        RetryAction(
                            this@ProfileCompletionFragment
                        )
                    )
                }
                is LoadingState -> {
                    // While loading, every form group and the error view are hidden, leaving only
                    // the progress bar.
                    binding?.progressBar?.visibility = View.VISIBLE
                    binding?.optionalGroup?.visibility = View.GONE
                    binding?.secondGroup?.visibility = View.GONE
                    binding?.formGroup?.visibility = View.GONE
                    binding?.emptyView?.hide()
                }
                is SuccessState -> {
                    binding?.progressBar?.visibility = View.GONE

                    // The data comes from the view model's profile property, not from the state
                    // object.
                    val profile = profileCompletionViewModel.profile

                    binding?.optionalGroup?.visibility = View.VISIBLE
                    binding?.formGroup?.visibility = View.VISIBLE
                    binding?.emailInput?.setText(profile?.email)

                    binding?.streetInput?.setText(profile?.street)
                    // lastNameInput is filled from the profile's postcode field.
                    binding?.lastNameInput?.setText(profile?.postcode)

                    binding?.countryText?.text = profile?.nationalityInfo?.name

                    binding?.cityInput?.setText(profile?.city)


                    // A blank name such as "  " hides the whole layout rather than showing empty
                    // text.
                    if (!profile?.displayName.isNullOrBlank()) {
                        binding?.displayNameLayout?.visibility = View.VISIBLE
                        binding?.displayNameInput?.setText(profile?.displayName)
                    } else {
                        binding?.displayNameLayout?.visibility = View.GONE
                    }

                    // A null profile makes the comparison false, so inside the branch the compiler
                    // knows profile is non-null, which is why the next line drops the safe call.
                    // For other countries secondGroup keeps the GONE set during loading.
                    if(profile?.nationalityInfo?.code == "FR") {
                        binding?.secondGroup?.visibility = View.VISIBLE
                        binding?.countryText?.text = profile.nationalityInfo?.name
                        bindProfile()
                    }

                    // A null consent leaves both options unselected; true or false selects exactly
                    // one.
                    binding?.consentYesText?.isSelected = profile?.consent == true
                    binding?.consentNoText?.isSelected = profile?.consent == false

                }
            }



        }

        // Tracks the submit request separately from the load, using frameLayout as its progress
        // overlay.
        profileCompletionViewModel.requestState.observe(viewLifecycleOwner) { state ->

            when (state) {
                is ErrorStatus -> {
                    binding?.frameLayout?.visibility = View.GONE
                    // A null result from getContentIfNotHandled skips the snackbar. Without an
                    // attached activity nothing is shown.
                    state.errorMessage.getContentIfNotHandled()?.let { message ->
                        activity?.let { showSnackbar(it, message) }
                    }
                }
                is LoadingState -> {
                    binding?.frameLayout?.visibility = View.VISIBLE
                }
                is SuccessState -> {
                    // Success reaches the host only when this fragment is nested inside an
                    // OnboardingStepFragment; a host that is neither ProfileHost nor
                    // LoadingActivity gets no call.
                    binding?.frameLayout?.visibility = View.GONE
                    (parentFragment as? OnboardingStepFragment)?.let {
                        (it.activity as? ProfileHost)?.finishStep()
                        // During onboarding the host is LoadingActivity: it routes to the next step.
                        (it.activity as? LoadingActivity)?.requestInitialState()
                    }
                }

            }
        }


        // Suggestions
        sharedViewModel.suggestions.observe(viewLifecycleOwner) { countries ->
                val suggestionList = countries!!
                // Replaces the adapter contents wholesale, then refreshes the whole list.
                suggestionAdapter.items.clear()
                suggestionAdapter.items.addAll(suggestionList)
                suggestionAdapter.notifyDataSetChanged()
        }

        // UI customization
        if (isOnboarding) {
            // Onboarding mode shows the step header instead of the app bar.
            binding?.onboardingGroup?.visibility = View.VISIBLE
            // Add image to be start of string text
            val text = SpannableString(resources.getText(R.string.profile_title_top))
            val icon = ContextCompat.getDrawable(requireContext(), R.drawable.ol_2_icon_light)!!
            // A drawable used by ImageSpan needs bounds to be drawn; with the default zero bounds
            // the icon would not appear.
            icon.setBounds(0, 0, icon.intrinsicWidth, icon.intrinsicHeight)
            val imageSpan = ImageSpan(icon, ImageSpan.ALIGN_BASELINE)
            // The span covers only index 0, so the icon is drawn in place of the string's first
            // character.
            text.setSpan(imageSpan, 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            binding?.titleText?.text = text

            // Add text color highlight
            val fullStepsText = getString(R.string.profile_steps)
            val stepsText = SpannableString(fullStepsText)
            val color = ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.blue_20))
            // With no match, indexOf returns -1 and the highlight starts at 0, covering the whole
            // text. In a 20-character string with "100" at index 12, characters 12 to 19 are
            // colored.
            val start = stepsText.indexOf("100")
            stepsText.setSpan(color, if (start < 0) 0 else start, stepsText.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            binding?.stepsView?.text = stepsText

        } else {
            // In standalone mode the toolbar becomes the activity's action bar with a custom up
            // indicator.
            binding?.appBar?.visibility = View.VISIBLE
            // Actionbar init
            (activity as? AppCompatActivity)?.let { activity ->
                activity.setSupportActionBar(binding!!.toolbar)
                activity.supportActionBar?.setDisplayHomeAsUpEnabled(true)
                activity.supportActionBar?.setHomeAsUpIndicator(R.drawable.ol_6_back)
            }
        }

        // Field labels take the screen background color
        val color = ContextCompat.getColor(requireContext(), if (isOnboarding) R.color.fill_1 else R.color.bg)
        binding?.countryLabel?.setBackgroundColor(color)
        binding?.statusLabel?.setBackgroundColor(color)
        binding?.levelLabel?.setBackgroundColor(color)
        binding?.gradeLabel?.setBackgroundColor(color)
        binding?.specialitiesLabel?.setBackgroundColor(color)
        binding?.domainLabel?.setBackgroundColor(color)
        binding?.sectorsLabel?.setBackgroundColor(color)
        binding?.establishmentLabel?.setBackgroundColor(color)
        binding?.diplomaLabel?.setBackgroundColor(color)
        binding?.dropdownLabel?.setBackgroundColor(color)

        // View listeners
        binding?.countryText?.addTextChangedListener(CountryVisibilityWatcher(this))
        binding?.statusText?.addTextChangedListener(StatusVisibilityWatcher(this))
        binding?.levelText?.addTextChangedListener(LevelVisibilityWatcher(this))
        binding?.gradeText?.addTextChangedListener(GradeVisibilityWatcher(this))
        binding?.specialitiesText?.addTextChangedListener(SpecialitiesVisibilityWatcher(this))
        binding?.domainText?.addTextChangedListener(DomainVisibilityWatcher(this))
        binding?.sectorsText?.addTextChangedListener(SectorsVisibilityWatcher(this))
        binding?.establishmentText?.addTextChangedListener(EstablishmentVisibilityWatcher(this))
        binding?.diplomaText?.addTextChangedListener(DiplomaVisibilityWatcher(this))
        binding?.dropdown?.addTextChangedListener(DropdownVisibilityWatcher(this))
        binding?.emailInput?.addTextChangedListener(EmailSyncWatcher(this))
        binding?.streetInput?.addTextChangedListener(StreetSyncWatcher(this))
        // Two watchers on the same field both run on every change, in the order they were added.
        binding?.streetInput?.addTextChangedListener(FirstNameClearIconWatcher(this))
        binding?.lastNameInput?.addTextChangedListener(PostcodeFieldWatcher(this))
        binding?.lastNameInput?.addTextChangedListener(LastNameClearIconWatcher(this))
        binding?.countryText?.setOnClickListener(MultiActionClickListener(2, this))
        binding?.cityInput?.addTextChangedListener(ErrorClearingTextWatcher(this))
        binding?.statusText?.setOnClickListener(StatusClickListener(this))
        binding?.levelText?.setOnClickListener(PasswordToggleListener(1, this))
        binding?.gradeText?.setOnClickListener(OptionClickListener(0, this))
        binding?.specialitiesText?.setOnClickListener(NavigationClickListener(0, this))
        binding?.domainText?.setOnClickListener(ResourceClickListener(0, this))
        binding?.sectorsText?.setOnClickListener(SectorClickListener(1, this))
        binding?.establishmentText?.setOnClickListener(ScreenClickListener(1, this))
        binding?.diplomaText?.setOnClickListener(ActionClickListener2(1, this))
        // The adapter's items come from the suggestions observer above.
        binding?.dropdown?.setAdapter(suggestionAdapter)
        binding?.dropdown?.setDropDownBackgroundResource(R.drawable.ol_4_background_dropdown)
        binding?.dropdown?.setOnItemClickListener(ProfileItemClickListener(this))
        binding?.dropdown?.addTextChangedListener(SearchTextWatcher(this))
        binding?.dropdown?.onFocusChangeListener = FocusChangeListener(
            1,
            this
        )
        binding?.addressInput?.addTextChangedListener(AddressTextWatcher(this))
        binding?.addressInput?.addTextChangedListener(PhoneClearIconWatcher(this))
        binding?.checkBox?.setOnCheckedChangeListener(ProfileCheckListener(this))
        binding?.consentYesText?.setOnClickListener(ToggleClickListener(this))
        binding?.consentNoText?.setOnClickListener(SwitchClickListener(0, this))
        // The button reads skip in onboarding and cancel otherwise. updateSubmitButton controls
        // whether it is enabled.
        binding?.submitButton?.text = if (isOnboarding) getString(R.string.onboarding_skip_button) else getString(R.string.cancel)
        binding?.submitButton?.setOnClickListener(IntroButtonClickListener(1, this))

        // Load the profile if it has not been loaded yet
        if (profileCompletionViewModel.profile == null) {
            profileCompletionViewModel.load(
                FormTask(
                    profileCompletionViewModel,
                    null
                ),
                FormCallback(
                    1,
                    profileCompletionViewModel
                )
            )
        }

        // binding was assigned just above, so this returns the inflated root.
        return binding?.root
    }

    override fun onDestroyView() {
        // Cleared first so the fragment keeps no references to the destroyed views.
        binding = null
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()

        // Rebinding on every resume picks up profile changes made while another screen, such as
        // the country picker activity, was in front.
        bindProfile()

        // Status bar color depends on the screen mode
        if (isOnboarding) {
            // The status bar color follows the same mode split as the label background colors.
            activity?.setStatusBarColor(ContextCompat.getColor(requireContext(), R.color.fill_6), true)
        } else {
            activity?.setStatusBarColor(ContextCompat.getColor(requireContext(), R.color.fill_1), true)
        }
    }

    /**
     * Builds two cascades from profile.details. The first runs status, level, grade, specialities;
     * the second runs status, domain, sectors. A field is shown only when its parent value exists
     * and offers options. For example, if the status has level options but no level is chosen,
     * level is visible and empty, while grade and specialities are hidden.
     */
    fun bindProfile() {
        val profile = profileCompletionViewModel.profile

        val status = profile?.details?.status

        binding?.statusText?.text = status?.label


        if(status != null && status.levelOptions.isNotEmpty()) {
            binding?.levelText?.visibility = View.VISIBLE
            val level = profileCompletionViewModel.profile?.details?.level
            binding?.levelText?.text = level?.label

            if(level != null && level.gradeOptions.isNotEmpty()) {
                binding?.gradeText?.visibility = View.VISIBLE
                // The hint switches on the status id "high-school"; any other id, or none, uses
                // the higher education hint.
                binding?.gradeText?.hint = if (profileCompletionViewModel.profile?.details?.status?.id == "high-school") getString(R.string.hint_high_school_level) else getString(R.string.hint_higher_education_level)

                val grade = profileCompletionViewModel.profile?.details?.grade
                binding?.gradeText?.text = grade?.label

                if (grade != null && grade.specialityOptions.isNotEmpty()) {
                    binding?.specialitiesText?.visibility = View.VISIBLE
                    val specialities =
                        profileCompletionViewModel.profile?.details?.specialities?.map { it.label } ?: emptyList()
                    // Labels are joined with a comma and a space, so ["A", "B"] shows "A, B" and a
                    // null list shows empty text.
                    binding?.specialitiesText?.text = specialities.joinToString(", ")
                } else {
                    binding?.specialitiesText?.visibility = View.GONE
                }

            } else {
                binding?.gradeText?.visibility = View.GONE
                binding?.specialitiesText?.visibility = View.GONE
            }
        } else {
            binding?.levelText?.visibility = View.GONE
            binding?.gradeText?.visibility = View.GONE
            binding?.specialitiesText?.visibility = View.GONE
        }

        // The domain cascade depends only on status, not on the level chain above.
        if(status != null && status.domainOptions.isNotEmpty()) {
            binding?.domainText?.visibility = View.VISIBLE
            val domain = profileCompletionViewModel.profile?.details?.domain
            binding?.domainText?.text = domain?.label

            if(domain != null && domain.sectorOptions.isNotEmpty()) {
                binding?.sectorsText?.visibility = View.VISIBLE
                val sectors = profileCompletionViewModel.profile?.details?.sectors?.map { it.label } ?: emptyList()
                binding?.sectorsText?.text = sectors.joinToString(", ")
            } else {
                binding?.sectorsText?.visibility = View.GONE
            }

        } else {
            binding?.domainText?.visibility = View.GONE
            binding?.sectorsText?.visibility = View.GONE
        }

        // Shows the establishment's id when present and falls back to its label.
        val identifier = profileCompletionViewModel.profile?.details?.establishment

        // A chosen domain gates this block and the three that follow: establishment, diploma,
        // school name and address.
        if(profileCompletionViewModel.profile?.details?.domain != null) {
            binding?.establishmentText?.visibility = View.VISIBLE
            binding?.establishmentText?.text = identifier?.id ?: identifier?.label
        } else {
            binding?.establishmentText?.visibility = View.GONE
        }

        if(profileCompletionViewModel.profile?.details?.domain != null) {
            binding?.diplomaText?.visibility = View.VISIBLE
            // The when covers every FormationType and null, so a missing diploma clears the text.
            binding?.diplomaText?.text = when (profileCompletionViewModel.profile?.details?.diploma) {
                    FormationType.INITIAL -> getString(R.string.formation_type_initial)
                    FormationType.ALTERNANCE -> getString(R.string.formation_type_alternance)
                    FormationType.E_LEARNING -> getString(R.string.formation_type_e_learning)
                    FormationType.ANY -> getString(R.string.formation_type_any)
                    null -> null
                }
        } else {
            binding?.diplomaText?.visibility = View.GONE
        }

        if(profileCompletionViewModel.profile?.details?.domain != null) {
            binding?.dropdown?.visibility = View.VISIBLE
            binding?.dropdown?.setText(profileCompletionViewModel.profile?.details?.schoolName)
        } else {
            binding?.dropdown?.visibility = View.GONE
        }

        if(profileCompletionViewModel.profile?.details?.domain != null) {
            binding?.addressLayout?.visibility = View.VISIBLE
            binding?.addressLabel?.visibility = View.VISIBLE

            // A stored address that ends with the postcode string is shown without that suffix;
            // any other address is shown unchanged.
            binding?.addressInput?.setText(profileCompletionViewModel.profile?.details?.address?.removeSuffix(getString(R.string.postcode)))
        } else {
            binding?.addressLayout?.visibility = View.GONE
            binding?.addressLabel?.visibility = View.GONE
        }

        // The checkbox appears only when the status allows opt-in; a missing optIn value shows
        // unchecked.
        if (profileCompletionViewModel.profile?.details?.status?.optInAvailable == true) {
            binding?.checkBox?.visibility = View.VISIBLE
            binding?.checkBox?.isChecked = profileCompletionViewModel.profile?.details?.optIn ?: false
        } else {
            binding?.checkBox?.visibility = View.GONE
        }

        // Button state and focus are recomputed after each rebind, so they match the fields just
        // set.
        updateSubmitButton()

        if (isOnboarding) {
            focusFirstEmptyField()
        }
    }

        /**
         * Walks the direct children of innerLayout in layout order and focuses the first visible
         * one that is empty. A TextInputLayout counts as empty by its edit text, and any TextView,
         * including edit fields, by its own text; other views never count as empty. Only a
         * TextInputLayout also opens the keyboard. If nothing is empty, it posts FormEndRunnable
         * on the root after 100 ms.
         */
        fun focusFirstEmptyField() {
        val binding = this.binding ?: return
        val layout = binding.innerLayout

        for (i in 0 until layout.childCount) {
            val child = layout.getChildAt(i)
            if (child.visibility != View.VISIBLE) continue

            val isEmpty = when (child) {
                is TextInputLayout -> child.editText?.text.isNullOrBlank()
                is TextView -> child.text.isNullOrBlank()
                else -> false
            }

            if (isEmpty) {
                child.requestFocus()

                if (child is TextInputLayout) {
                    child.editText?.let { showKeyboard(it) }
                }
                return
            }
        }

        binding.root.postDelayed(
            FormEndRunnable(
                1
                , binding
            ), 100
        )
    }

    fun updateSubmitButton() {
        // The button is disabled while no profile is loaded and whenever isProfileValid returns
        // false.
        val enabled = profileCompletionViewModel.profile?.isProfileValid() == true
        binding?.submitButton?.isEnabled = enabled
    }

    /**
     * Launches SearchCountryActivity with the current country as an extra and reads the chosen
     * country back from the result.
     */
    class CountryPickerContract : ActivityResultContract<Country?, Country?>() {
        override fun createIntent(context: Context, input: Country?): Intent {
            val intent = Intent(context, SearchCountryActivity::class.java)
            intent.putExtra("SELECTED_COUNTRY", input)
            return intent
        }

        /**
         * Returns null when the activity finishes without a result intent or without the result
         * extra.
         */
        override fun parseResult(resultCode: Int, intent: Intent?): Country? {
            return intent?.getSerializableExtraCompat("RESULT_SELECTED_COUNTRY", Country::class.java)
        }
    }

    /** The activity-scoped view model, under the names the listeners use. */
    fun getCountryViewModel(): ProfileCompletionViewModel = profileCompletionViewModel

    /**
     * Without the JvmName, this property's getter would compile to the same JVM signature as
     * getCountryViewModel above and the class would not compile.
     */
    @get:JvmName("countryViewModelProperty")
    val countryViewModel: ProfileCompletionViewModel
        get() = profileCompletionViewModel

    /**
     * Another name for countryPickerLauncher, for the listeners that use it.
     */
    val countrySelectorLauncher
        get() = countryPickerLauncher

    val profileViewModel: ProfileViewModel
        get() = sharedViewModel

    companion object {
        /**
         * Simple class name, usable as a fragment transaction tag.
         */
        val TAG: String = ProfileCompletionFragment::class.java.simpleName

        /**
         * The only place in this class that writes the flag isOnboarding reads.
         */
        fun newInstance(isOnboarding: Boolean) = ProfileCompletionFragment().apply {
            arguments = Bundle().apply { putBoolean("IS_ONBOARDING", isOnboarding) }
        }
    }
}
