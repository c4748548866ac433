package digiauth

import android.content.Context
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.FragmentManager
import android.app.Activity

/**
 * When a step is popped or pushed in the sign-in activity, hides the keyboard that the password
 * steps opened, so the step now shown starts without it.
 */
class BackStackListener(private val activity: Activity) : FragmentManager.OnBackStackChangedListener {
    override fun onBackStackChanged() {
        val focus = activity.currentFocus ?: return
        (activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?)
            ?.hideSoftInputFromWindow(focus.windowToken, 0)
    }
}
