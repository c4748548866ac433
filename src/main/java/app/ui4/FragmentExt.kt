/*
 * Fragment and Bundle helpers for animated child-fragment replacement, reaching the application
 * object, and reading typed Parcelable or Serializable extras across API levels.
 */
package app.ui4

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import com.garrino.education.community.EducationApplication
import com.garrino.education.community.R
import java.io.Serializable

/**
 * Uses childFragmentManager, so this fragment's own layout must contain fragmentContainer. The
 * back stack entry is named by the tag.
 */
fun Fragment.replaceFragmentWithAnimation(fragment: Fragment, fragmentTag: String){
    val transaction = childFragmentManager.beginTransaction()
    // The four animations map in order to enter, exit, pop-enter and pop-exit.
    transaction.setCustomAnimations(R.anim.quiz_enter, R.anim.quiz_exit, R.anim.quiz_pop_enter, R.anim.quiz_pop_exit)
    transaction.replace(R.id.fragmentContainer, fragment, fragmentTag)
    transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
    transaction.addToBackStack(fragmentTag)
    transaction.commit()
}

/**
 * The `!!` throws NullPointerException when the fragment is not attached to an activity, so only
 * read this between attach and detach.
 */
val Fragment.applicationOf: EducationApplication
    get() = activity!!.getEducationApplication()

@Suppress("DEPRECATION", "UNCHECKED_CAST")
fun <T : Parcelable> Bundle.getParcelableCompat(key: String, clazz: Class<T>): T? {
    // From API 33 the typed overload is used, while older versions read untyped and cast; a
    // missing key yields null either way.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) getParcelable(key, clazz)
    else getParcelable<Parcelable>(key) as? T
}

@Suppress("DEPRECATION", "UNCHECKED_CAST")
fun <T : Serializable> Bundle.getSerializableCompat(key: String, clazz: Class<T>): T? {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) getSerializable(key, clazz)
    else getSerializable(key) as? T
}
