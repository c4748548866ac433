/*
 * Launches the fragment's filter launcher with the two strings as a pair, first then second.
 */
package app.community.ui

class StringPairCallback(private val receiver: MyPostsFragment) : Function2<String, String, Unit> {

    override fun invoke(p1: String, p2: String) {
        receiver.filterLauncher.launch(p1 to p2)
    }
}
