package app.common

import password.ui.PasswordFragment

/**
 * Runnable that scrolls a screen; kind picks the screen and target must be the matching type.
 * Kind 5 (LinkClickListener) brings the e-mail form of the e-mail step into view once shown.
 */
class ScrollRunnable(
    @JvmField val kind: Int,
    @JvmField val target: Any,
) : Runnable {

    override fun run() {
        when (kind) {
            else -> (target as PasswordFragment).formViews?.apply {
                // Scrolls so the form's bottom edge (the continue button) is in view.
                scrollView.smoothScrollTo(0, rootLayout.bottom)
            }
        }
    }
}
