package presenter

import android.view.View
import helper.SignInPasswordPresenter

/**
 * The forgot-password screen's keyboard watcher: a compact e-mail layout while the soft keyboard
 * is shown, the full one when it hides.
 */
class PasswordFieldPresenter(private val callback: Callback) {

    interface Callback {
        fun animateEmailLayout(compact: Boolean)
    }

    private val watcher = SignInPasswordPresenter { isVisible -> callback.animateEmailLayout(isVisible) }

    fun attach(decorView: View) = watcher.attach(decorView)

    fun detach() = watcher.detach()
}
