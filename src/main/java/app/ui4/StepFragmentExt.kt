package app.ui4

import androidx.fragment.app.Fragment

/**
 * Opens fragment in parentFragment's child container, the back stack entry named addToBackStack:
 * the profile form's listeners open a step of their host this way.
 */
fun replaceFragmentWithAnimation(parentFragment: Fragment, fragment: Fragment, addToBackStack: String) =
    parentFragment.replaceFragmentWithAnimation(fragment, addToBackStack)
