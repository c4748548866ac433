/*
 * Shows the sign-in password step for an email passed as the EMAIL argument, enabling submit once
 * any text is entered. A presenter attached to the window's decor view calls
 * onKeyboardVisibilityChanged, which animates the password field's top margin through
 * MarginAnimationListener. The presenter is attached in onCreateView and detached in onDestroyView
 * before the binding is cleared.
 */
package password.ui

import android.animation.ValueAnimator
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.MarginLayoutParams
import android.view.inputmethod.InputMethodManager

import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment

import com.garrino.education.community.R

import databinding.SignInPasswordBinding

import helper.SignInPasswordPresenter
import helper.isTablet

import app.obneza.ui.PremiumActionClickListener

class SignInPasswordFragment : Fragment(), SignInPasswordPresenter.PasswordView {

    companion object {
        @JvmField
        val TAG: String = SignInPasswordFragment::class.java.simpleName
    }

    private val presenter by lazy { SignInPasswordPresenter(this) }
    val email: String by lazy {
        // The EMAIL argument is required; if it is missing, the first read throws a
        // NullPointerException.
        arguments?.getString("EMAIL")!!
    }
    var binding: SignInPasswordBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = SignInPasswordBinding.bind(inflater.inflate(R.layout.sign_in_password, container, false))

        ViewCompat.setTransitionName(binding!!.submitButton, "buttonTransition")
        ViewCompat.setTransitionName(binding!!.passwordInputLayout, "passwordTransition")

        binding?.emailText?.text = email
        binding?.passwordEditText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                val text = s.toString()
                // Any single character enables submit; no strength rules are checked here.
                binding?.submitButton?.isEnabled = text.isNotEmpty()
            }
        })
        binding?.submitButton?.setOnClickListener(SignInClickListener(this))
        binding?.secondaryButton?.setOnClickListener(PremiumActionClickListener(1, this))
        activity?.window?.decorView?.let {
            presenter.attach(it)
        }
        // show the keyboard on phones only
        if (!requireContext().isTablet) {
            binding?.passwordEditText?.requestFocus()
            (context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?)?.showSoftInput(binding?.passwordEditText!!, 0)
        }
        return (binding?.root ?: null)
    }

    override fun onDestroyView() {
        // Detach comes first, while the binding still exists.
        presenter.detach()
        binding = null
        super.onDestroyView()
    }

    override fun onKeyboardVisibilityChanged(isVisible: Boolean) {
        // A null binding, after onDestroyView, makes this a no-op.
        binding?.run {
            // target top margin in dp, converted to pixels below
            val offset = if (isVisible) 24 else 55
            // At density 2.0, 24 dp becomes 48 px and 55 dp becomes 110 px; toInt truncates
            // fractions.
            val dp = (offset * resources.displayMetrics.density).toInt()
            // Starting from the current margin lets a new animation continue from where the field
            // is; 0 if the params carry no margins.
            val oldMargin = (passwordInputLayout.layoutParams as? MarginLayoutParams)?.topMargin ?: 0
            ValueAnimator.ofInt(oldMargin, dp).setDuration(100).apply {
                // this@run is the binding, since inside apply this is the animator.
                addUpdateListener(MarginAnimationListener(this@run))
            }.start()
        }
    }
}
