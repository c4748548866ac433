/*
 * Handles the auth result: a null result is ignored; otherwise it records the auth type and, if
 * the host activity is a LoadingActivity, asks it for its initial state.
 */
package app.intro

import androidx.activity.result.ActivityResultCallback
import app.education.sync.AuthResult
import app.ui4.applicationOf
import com.garrino.education.community.LoadingActivity

class IntroLoginResultCallback(private val fragment: IntroFragment): ActivityResultCallback<AuthResult?> {
  override fun onActivityResult(result: AuthResult?) {
    if(result != null) {
      fragment.applicationOf.recordAuthType(result.authType)
      (fragment.activity as? LoadingActivity)?.requestInitialState()
    }
  }
}
