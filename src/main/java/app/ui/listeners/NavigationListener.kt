
/*
 * Click handler chosen by kind: kind 0 shows or hides a dropdown, kind 1 asks a LoadingActivity
 * host to request its initial state, and any other kind closes the image zoom screen.
 */
package app.ui.listeners

import android.view.View
import com.garrino.education.community.LoadingActivity
import com.garrino.education.community.revision.zoom.ImageZoomActivity
import host.FragmentHost

/** Click handler whose action on [target] is chosen by [kind]. */
class NavigationListener(
    @JvmField val kind: Int,
    @JvmField val target: Any,
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (kind) {
            0 -> (target as DropdownController).showHideDropdown()
            // A null host, or a host that is not a LoadingActivity, makes the click do nothing.
            1 -> (target as FragmentHost).activity?.let { host ->
                if (host is LoadingActivity) host.requestInitialState()
            }
            else -> (target as ImageZoomActivity).finish()
        }
    }

}
