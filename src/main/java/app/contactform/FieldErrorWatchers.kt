package app.contactform

import android.text.Editable
import android.text.TextWatcher
import com.garrino.education.community.brinotec.BrinoTecContactFormActivity
import com.google.android.material.textfield.TextInputLayout

/**
 * Clears a field's error as soon as its text changes, so an old message does not stay up while it
 * is corrected.
 */
abstract class FieldErrorWatcher(private val layout: () -> TextInputLayout) : TextWatcher {
    override fun afterTextChanged(editable: Editable?) {
        layout().error = null
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
}

class FirstNameErrorWatcher(activity: BrinoTecContactFormActivity) :
    FieldErrorWatcher({ activity.viewBinding.firstNameInputLayout })

class LastNameErrorWatcher(activity: BrinoTecContactFormActivity) :
    FieldErrorWatcher({ activity.viewBinding.lastNameInputLayout })

class EmailErrorWatcher(activity: BrinoTecContactFormActivity) :
    FieldErrorWatcher({ activity.viewBinding.emailInputLayout })

class PhoneErrorWatcher(activity: BrinoTecContactFormActivity) :
    FieldErrorWatcher({ activity.viewBinding.phoneInputLayout })
