/*
 * Applies each animated integer as the email input layout's top margin, skipping the assignment
 * when the params are null, then requests a new layout pass.
 */
package ui.password

import android.animation.ValueAnimator
import android.view.ViewGroup
import databinding.ForgotPasswordBinding

class PasswordFieldAnimationListener(val binding: ForgotPasswordBinding) :
    ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animator: ValueAnimator) {

        val lp = binding.emailInputLayout.getLayoutParams() as ViewGroup.MarginLayoutParams?
        if (lp != null) {
            lp.topMargin = animator.animatedValue as Int
        }
        binding.emailInputLayout.requestLayout()
    }
}
