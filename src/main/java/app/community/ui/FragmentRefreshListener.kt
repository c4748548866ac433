/*
 * Forwards each swipe-to-refresh gesture to the refresh call of the given fragment's posts
 * presenter.
 */
package app.community.ui

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

class FragmentRefreshListener(private val fragment: MyPostsFragment) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        fragment.postsPresenter.refresh()
    }
}
