/*
 * Extension helpers for activities and intents: reading a Serializable intent extra on any Android
 * version, showing a long snackbar, swapping the fragment in the container with slide animations
 * and a back-stack entry, getting the application object, and setting the status bar color and
 * icon contrast.
 */
package app.ui4

import android.app.Activity
import android.content.Intent
import android.os.Build
import androidx.annotation.ColorInt
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.garrino.education.community.EducationApplication
import com.garrino.education.community.R
import com.google.android.material.snackbar.Snackbar
import java.io.Serializable

/**
 * On Android 13 and later this uses the lookup that takes a class; older versions fall back to the
 * deprecated untyped call. A missing key yields null.
 */
fun <T : Serializable> Intent.getSerializableExtraCompat(key: String, clazz: Class<T>): T? =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            getSerializableExtra(key, clazz)
        } else {
            @Suppress("Deprecation")
            getSerializableExtra(key)
        } as? T

/**
 * The !! throws if the activity has no content root view.
 */
fun Activity.showSnackbar(message: String) =
        Snackbar.make(findViewById<android.view.View>(android.R.id.content)!!, message, Snackbar.LENGTH_LONG).show()

fun AppCompatActivity.replaceFragment(fragment: Fragment, fragmentTag : String){
    // When the fragment manager is destroyed the function does nothing, so no transaction is
    // started.
    val mfragmentManager: FragmentManager? =
        if (!supportFragmentManager.isDestroyed) {
            supportFragmentManager
        } else {
            null
        }
    if (mfragmentManager != null) {
        val fragmentTransaction = mfragmentManager.beginTransaction()
        // The four animations are enter, exit, pop-enter and pop-exit, in that order, so pressing
        // back plays the slide in reverse.
        fragmentTransaction.setCustomAnimations(
            R.anim.slide_right_to_center, R.anim.slide_center_to_left,
            R.anim.slide_left_to_center, R.anim.slide_center_to_right
        )
        fragmentTransaction.replace(R.id.fragment_container, fragment, fragmentTag)
        fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
        fragmentTransaction.addToBackStack(fragmentTag)
        fragmentTransaction.commit()
    }
}

fun Activity.getEducationApplication(): EducationApplication {
    // Throws ClassCastException if the application is not an EducationApplication.
    return (application as EducationApplication)
}

@Suppress("DEPRECATION")
fun FragmentActivity.setStatusBarColor(@ColorInt color: Int, whiteTextColor: Boolean) {
    window?.statusBarColor = color
    val windowCompat = WindowInsetsControllerCompat(window, window.decorView)
    // Passing true for whiteTextColor turns light appearance off, which gives light icons for a
    // dark bar.
    windowCompat.isAppearanceLightStatusBars = !whiteTextColor
}
