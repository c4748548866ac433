/*
 * Wraps an activity and one loading state so that LoadingActivity.handleState can be posted as a
 * Runnable, applying that state when the Runnable runs.
 */
package app.education.sync

import com.garrino.education.community.LoadingActivity
import com.garrino.education.community.LoadingViewModel

class LoadingActivityRunnable(
    private val activity: LoadingActivity,
    private val item: LoadingViewModel.LoadingState
) : Runnable {
    
    override fun run() {
        LoadingActivity.handleState(activity, item)
    }
    
}
