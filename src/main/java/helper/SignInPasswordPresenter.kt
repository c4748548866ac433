package helper

import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver

/**
 * Watches the window's decor view and tells the password screen when the soft keyboard shows or
 * hides (the visible frame loses more than a quarter of the view's height).
 */
class SignInPasswordPresenter(private val view: PasswordView) : ViewTreeObserver.OnGlobalLayoutListener {

    fun interface PasswordView {
        fun onKeyboardVisibilityChanged(isVisible: Boolean)
    }

    private var decorView: View? = null
    private var keyboardVisible: Boolean? = null

    fun attach(decorView: View) {
        detach()
        this.decorView = decorView
        decorView.viewTreeObserver.addOnGlobalLayoutListener(this)
    }

    fun detach() {
        decorView?.viewTreeObserver?.removeOnGlobalLayoutListener(this)
        decorView = null
        keyboardVisible = null
    }

    override fun onGlobalLayout() {
        val root = decorView ?: return
        val frame = Rect()
        root.getWindowVisibleDisplayFrame(frame)
        val visible = root.height - frame.bottom > root.height / 4
        if (visible != keyboardVisible) {
            keyboardVisible = visible
            view.onKeyboardVisibilityChanged(visible)
        }
    }
}
