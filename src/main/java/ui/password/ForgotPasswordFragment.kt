/*
 * Shows a forgot-password screen. The email field is prefilled from the EMAIL argument, and the
 * submit button is enabled only while the field holds text. A presenter attached to the window's
 * decor view calls back animateEmailLayout, which animates the email field's top margin.
 * onDestroyView detaches the presenter and clears the binding.
 */
package ui.password
import com.garrino.education.community.R

import android.animation.ValueAnimator
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import app.feed.ScreenClickListener
import databinding.ForgotPasswordBinding
import presenter.PasswordFieldPresenter

class ForgotPasswordFragment : Fragment(), PasswordFieldPresenter.Callback {

    companion object {
        val TAG: String = ForgotPasswordFragment::class.java.getSimpleName()
    }

    var binding: ForgotPasswordBinding? = null
    val presenter: PasswordFieldPresenter by lazy {
        PasswordFieldPresenter(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        val view =
            inflater.inflate(R.layout.forgot_password, container, false)
        this.binding = ForgotPasswordBinding.bind(view)
        // These names let a shared-element transition match the button and the email layout.
        ViewCompat.setTransitionName(binding!!.submitButton, "buttonTransition")
        ViewCompat.setTransitionName(binding!!.emailInputLayout, "passwordTransition");
        binding?.emailEditText?.setText(getArguments()?.getString("EMAIL"));
        binding?.emailEditText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun afterTextChanged(p0: Editable?) {
                // An empty field disables submit, and any character, including whitespace, enables
                // it.
                binding?.submitButton?.setEnabled(p0.toString().length > 0);
            }
        })
        binding?.submitButton?.setOnClickListener(ScreenClickListener(2, this));
        val window = activity?.window
        // If the fragment has no activity yet, the presenter is not attached.
        window?.decorView?.apply {
            presenter.attach(this)
        }
        return binding?.root
    }

    override fun onDestroyView() {
        // This pairs with the attach in onCreateView, and the binding is cleared because the views
        // it holds are gone.
        presenter.detach()
        binding = null
        super.onDestroyView()
    }

    override fun animateEmailLayout(compact: Boolean) {
        binding?.let { binding ->
            val layoutTransitionSpan = if (compact) 18 else 50
            val margin =
                ValueAnimator.ofInt(
                    (binding.emailInputLayout.getLayoutParams() as? ViewGroup.MarginLayoutParams)?.topMargin
                        ?: 0,
                    (layoutTransitionSpan * resources.displayMetrics.density).toInt()
                ).setDuration(100)
            margin.addUpdateListener(PasswordFieldAnimationListener(binding))
            margin.start()
        }
    }
}
