/*
 * Runs one of two deferred actions chosen by kind. Kind 0 scrolls an ExerciseFragment's scroll
 * view down to its explanation view; any other kind passes the target to i_2.F.
 */
package app.quiz

import d.i_2

class TaskRunnable(val kind: Int, val target: Any) : Runnable
{
    override fun run()
    {
        // The target is cast according to kind, so a target of the wrong type throws
        // ClassCastException.
        when (kind) {
            0 -> {
                val fragment = target as ExerciseFragment
                // Nothing happens when the binding or its scroll view is null, and the horizontal
                // position stays at the scroll view's own x.
                fragment.binding?.let { binding ->
                    binding.scrollView?.let { scrollView ->
                        scrollView.smoothScrollTo(
                            scrollView.x.toInt(),
                            fragment.binding!!.explanationView.y.toInt()
                        )
                    }
                }
            }
            else -> {
                val owner = target as i_2
                try {
                    i_2.F(owner)
                } catch (e: IllegalStateException) {
                    // Only exceptions carrying these two exact messages are swallowed; any other
                    // IllegalStateException or NullPointerException is rethrown.
                    if (!"Can not perform this action after onSaveInstanceState".equals(e.message)) {
                        throw e
                    }
                } catch (e: NullPointerException) {
                    if (!"Attempt to invoke virtual method 'android.os.Handler android.app.FragmentHostCallback.getHandler()' on a null object reference".equals(e.message)) {
                        throw e
                    }
                }
            }
        }
    }
}
