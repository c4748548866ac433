package fragments

import androidx.fragment.app.Fragment

/**
 * The base the shared listeners name for the screens they serve (the feed and the profile form);
 * those screens derive from Fragment directly and add nothing in common.
 */
typealias BaseFragment = Fragment
