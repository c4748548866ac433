/*
 * Opens the search screen when a view is clicked, replacing the activity's main fragment container
 * with a new SearchFragment. The clicked view is passed as a shared element, and material
 * container transforms animate it into the new screen. The transaction goes on the back stack
 * under SearchFragment.TAG, so Back returns to the previous fragment.
 */
package app.search.ui

import android.content.Context
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import androidx.transition.TransitionInflater
import com.garrino.education.community.R
import com.google.android.material.transition.MaterialContainerTransform

class SearchOpenClickListener(private val context: Context, private val fragment: Fragment) : View.OnClickListener {

    override fun onClick(v: View) {
        val tag = SearchFragment.TAG
        val activity = fragment.activity
        val listenerContext = this.context
        // A new instance is built on each click, so no search state carries over from an earlier
        // visit.
        val searchFragment = SearchFragment().apply {
            sharedElementEnterTransition = MaterialContainerTransform()
            sharedElementReturnTransition = MaterialContainerTransform()
            enterTransition = TransitionInflater.from(listenerContext)
                .inflateTransition(R.transition.shared_transition)
            exitTransition = TransitionInflater.from(listenerContext)
                .inflateTransition(R.transition.shared_transition)
        }

        // Any other host type leaves the click without effect.
        if (activity is AppCompatActivity) {
            activity.supportFragmentManager.commit {
                // The clicked view is matched to the view in SearchFragment's layout that has this
                // transition name.
                addSharedElement(v, "search_input_transition")
                replace(R.id.fragment, searchFragment, tag)
                // Named with the same tag as the fragment, so it can be popped by name.
                addToBackStack(tag)
            }
        }
    }


}
