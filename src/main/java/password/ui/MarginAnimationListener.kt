/*
 * Writes each frame of an integer ValueAnimator into the password field's top margin.
 */
package password.ui

import android.animation.ValueAnimator
import android.view.ViewGroup.MarginLayoutParams

import databinding.SignInPasswordBinding

class MarginAnimationListener(private val binding: SignInPasswordBinding) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(estimator: ValueAnimator) {
        binding.passwordInputLayout.layoutParams?.let {
            (it as MarginLayoutParams).topMargin = estimator.animatedValue as Int
        }
        // Changing topMargin alone does not relayout; this makes the new margin appear.
        binding.passwordInputLayout.requestLayout()
    }
}
