/*
 * Both buttons end in continueLoading, which asks the host LoadingActivity for its initial state.
 */
package notification

import android.Manifest
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import com.garrino.education.community.LoadingActivity
import com.garrino.education.community.R

/**
 * Asks for the notification permission during loading. "Allow" shows the system prompt; its
 * result, like "skip", lets the loading go on.
 */
class IntroNotificationFragment : Fragment() {

    /**
     * Registered as a property, before the fragment is created, as registerForActivityResult
     * requires; the grant result is ignored, so a refusal also continues.
     */
    val notificationPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { continueLoading() }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_intro_notification, container, false).apply {
            // Safe calls: a layout without this button just gets no listener.
            findViewById<Button>(R.id.allowButton)?.setOnClickListener {
                notificationPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
            }
            findViewById<Button>(R.id.skipButton)?.setOnClickListener { continueLoading() }
        }

    /**
     * Under another activity, nothing happens.
     */
    private fun continueLoading() {
        (activity as? LoadingActivity)?.requestInitialState()
    }
}
