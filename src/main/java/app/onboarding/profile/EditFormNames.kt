package app.onboarding.profile

import android.widget.TextView
import androidx.constraintlayout.widget.Group
import app.binding.EditFormBinding
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

// The profile form's views under the names the form and its listeners use (the binding counts
// them in layout order).

val EditFormBinding.countryLabel: TextView get() = firstLabel
val EditFormBinding.statusLabel: TextView get() = secondLabel
val EditFormBinding.levelLabel: TextView get() = thirdLabel
val EditFormBinding.gradeLabel: TextView get() = fourthLabel
val EditFormBinding.specialitiesLabel: TextView get() = fifthLabel
val EditFormBinding.domainLabel: TextView get() = sixthLabel
val EditFormBinding.sectorsLabel: TextView get() = seventhLabel
val EditFormBinding.establishmentLabel: TextView get() = eighthLabel
val EditFormBinding.diplomaLabel: TextView get() = ninthLabel
val EditFormBinding.dropdownLabel: TextView get() = tenthLabel

val EditFormBinding.countryText: TextView get() = firstText
val EditFormBinding.statusText: TextView get() = secondText
val EditFormBinding.levelText: TextView get() = thirdText
val EditFormBinding.gradeText: TextView get() = fourthText
val EditFormBinding.specialitiesText: TextView get() = fifthText
val EditFormBinding.domainText: TextView get() = sixthText
val EditFormBinding.sectorsText: TextView get() = seventhText
val EditFormBinding.establishmentText: TextView get() = eighthText
val EditFormBinding.diplomaText: TextView get() = ninthText
val EditFormBinding.titleText: TextView get() = tenthText
val EditFormBinding.stepsView: TextView get() = eleventhText
val EditFormBinding.consentYesText: TextView get() = twelfthText
val EditFormBinding.consentNoText: TextView get() = thirteenthText
val EditFormBinding.addressLabel: TextView get() = fourteenthText
val EditFormBinding.errorLabel: TextView get() = fifteenthText

/** The consent answers, as the toggles name them. */
val EditFormBinding.consentYesLabel: TextView get() = consentYesText
val EditFormBinding.consentNoLabel: TextView get() = consentNoText

/*
 * The first name's field (the profile keeps the first name as its street) and the postal code's
 * (kept as its city); the last name's (kept as its postcode) is the binding's lastNameInput.
 */
val EditFormBinding.streetInput: TextInputEditText get() = secondEditText
val EditFormBinding.cityInput: TextInputEditText get() = thirdEditText
val EditFormBinding.displayNameInput: TextInputEditText get() = fourthEditText
val EditFormBinding.addressInput: TextInputEditText get() = fifthEditText

val EditFormBinding.displayNameLayout: TextInputLayout get() = firstInputLayout
/** The mobile number's field (addressInput, see ProfileTextWatcher) and its layout. */
val EditFormBinding.addressLayout: TextInputLayout get() = secondInputLayout
val EditFormBinding.inputLayout: TextInputLayout get() = addressLayout
val EditFormBinding.mobileNumberInputLayout: TextInputLayout get() = inputLayout
/** The postal code's layout (cityInput, shown for France). */
val EditFormBinding.postalCodeInputLayout: TextInputLayout get() = cityInputLayout

val EditFormBinding.formGroup: Group get() = thirdGroup
val EditFormBinding.onboardingGroup: Group get() = fourthGroup
