package app.profile

import androidx.fragment.app.Fragment
import app.ui4.replaceFragmentWithAnimation

/** Opens a profile step in this fragment's child container; tag names the back stack entry. */
internal fun Fragment.replaceFragmentWithAnimation(fragment: Fragment, tag: String) =
    replaceFragmentWithAnimation(fragment = fragment, fragmentTag = tag)
