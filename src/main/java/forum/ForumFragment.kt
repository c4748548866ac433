package forum

import androidx.fragment.app.Fragment

/**
 * Root fragment of the home screen's forum tab. HomeActivity gives it the reveal-circle-extra
 * arguments; nothing in the tree says what the tab shows, so it holds no view of its own.
 */
class ForumFragment : Fragment()
