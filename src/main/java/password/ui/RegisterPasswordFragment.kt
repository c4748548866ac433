/*
 * Shows the registration password screen: as the user types, each of five rule views is checked or
 * unchecked, and submit is enabled only when all five hold. The binding exists only between
 * onCreateView and onDestroyView, so listeners reach it through safe calls. The transition names
 * match those set in SignInPasswordFragment, pairing the button and input layout for
 * shared-element transitions.
 */
package password.ui

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager

import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment

import com.garrino.education.community.R

import databinding.RegistrationBinding

import helper.isTablet


class RegisterPasswordFragment : Fragment() {

    companion object {
        @JvmField
        val TAG: String = RegisterPasswordFragment::class.java.simpleName
    }
    /**
     * Null outside the view's lifetime; cleared in onDestroyView so the fragment does not keep the
     * old view tree.
     */
    var binding: RegistrationBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = RegistrationBinding.bind(inflater.inflate(R.layout.registration, container, false))

        ViewCompat.setTransitionName(binding!!.submitButton, "buttonTransition")
        ViewCompat.setTransitionName(binding!!.passwordInputLayout, "passwordTransition")

        // tick each password rule as it is met; the button needs all of them
        binding?.passwordEditText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            // Rechecks every rule against the whole text on each edit, so deleting characters
            // unticks rules too; "Abcdefg1!" passes all five.
            override fun afterTextChanged(s: Editable?) {
                val text = s.toString()
                binding?.run {
                    val isGood = text.length >= 8
                    lengthRule.isChecked = isGood

                    val isGood2 = text.contains(Regex("[A-Z]"))
                    uppercaseRule.isChecked = isGood2

                    val isGood3 = text.contains(Regex("[a-z]"))
                    lowercaseRule.isChecked = isGood3

                    val isGood4 = text.contains(Regex("[0-9]"))
                    digitRule.isChecked = isGood4

                    // The hyphen is escaped to be literal; characters outside this set, such as a
                    // space or ~, satisfy no rule.
                    val special = Regex("[#?!@$%^&*€£_\\-/+=<>(),.\":{}|]")
                    val isGood5 = text.contains(special)
                    specialCharRule.isChecked = isGood5
                    // Reads the views' checked state, which matches the local flags just assigned.
                    submitButton.isEnabled = lengthRule.isChecked && uppercaseRule.isChecked &&
                            lowercaseRule.isChecked && digitRule.isChecked && specialCharRule.isChecked
                }
            }
        })
        binding?.submitButton?.setOnClickListener(RegisterSubmitClickListener(this))

        // show the keyboard on phones only
        if (!requireContext().isTablet) {
            binding?.passwordEditText?.requestFocus()
            (context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?)?.showSoftInput(binding?.passwordEditText!!, 0)
        }
        return binding?.root ?: null
    }

    override fun onDestroyView() {
        // Dropped before super so nothing keeps the destroyed views.
        binding = null
        super.onDestroyView()
    }

}
