package app.ui4

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.annotation.ColorInt
import androidx.fragment.app.FragmentActivity

// Helpers under the call shapes the profile form and its steps use.

fun showSnackbar(activity: Activity, message: String) = activity.showSnackbar(message)

/** Focuses [view] and opens the keyboard on it. */
fun showKeyboard(view: View) {
    view.requestFocus()
    val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
}

fun setStatusBarColor(activity: FragmentActivity, @ColorInt color: Int, whiteTextColor: Boolean) =
    activity.setStatusBarColor(color, whiteTextColor)
