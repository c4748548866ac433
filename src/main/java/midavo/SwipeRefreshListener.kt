/*
 * A pull to refresh makes the fragment's responsesAdapter reload its paged data.
 */
package midavo

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

class SwipeRefreshListener(
    val fragment: MidaVoFragment
) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        fragment.responsesAdapter.refresh()
    }
}
