package password

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.auth.AuthType
import com.garrino.education.community.R
import databinding.PasswordBinding
import password.ui.RegisterPasswordFragment
import password.ui.SignInPasswordFragment

/**
 * The first step of DigiAuthActivity: the user types an e-mail address, then goes on to the
 * password step of the AUTH_TYPE argument (sign-in or registration) with that address as EMAIL.
 */
class PasswordFragment : Fragment() {

    companion object {
        @JvmField
        val TAG: String = PasswordFragment::class.java.simpleName
    }

    private val authType by lazy { requireArguments().getSerializable("AUTH_TYPE") as AuthType }

    var binding: PasswordBinding? = null

    /** ActionClickListener's e-mail step: true sends the address on to registration, false to sign-in. */
    val isExpanded: Boolean
        get() = authType == AuthType.REGISTER

    /** The views LinkClickListener scrolls and focuses; null once the view is gone. */
    val formViews: PasswordBinding?
        get() = binding

    /** Whether the e-mail form is showing. */
    val isFormShown: Boolean
        get() = binding?.emailInputLayout?.visibility == View.VISIBLE

    /** Shows the e-mail form. */
    fun showForm() {
        binding?.emailInputLayout?.visibility = View.VISIBLE
    }

    /** Empties the e-mail field and clears any error left on it. */
    fun resetForm() {
        binding?.emailEditText?.text = null
        binding?.emailInputLayout?.error = null
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = PasswordBinding.inflate(inflater, container, false)
        binding?.emailEditText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                binding?.submitButton?.isEnabled = !s.isNullOrBlank()
            }
        })
        binding?.submitButton?.setOnClickListener { showPasswordStep() }
        return binding?.root
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    /** Checks the address, then replaces this step with the password step; Back returns here. */
    private fun showPasswordStep() {
        val binding = binding ?: return
        val email = binding.emailEditText.text.toString().trim()
        if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            binding.emailInputLayout.error = getString(R.string.hint_email)
            return
        }
        binding.emailInputLayout.error = null
        val (step, tag) = when (authType) {
            AuthType.SIGN_IN -> SignInPasswordFragment() to SignInPasswordFragment.TAG
            AuthType.REGISTER -> RegisterPasswordFragment() to RegisterPasswordFragment.TAG
        }
        step.arguments = Bundle().apply { putString("EMAIL", email) }
        parentFragmentManager.beginTransaction()
            .replace(R.id.frameLayout, step, tag)
            .addToBackStack(tag)
            .commit()
    }
}
