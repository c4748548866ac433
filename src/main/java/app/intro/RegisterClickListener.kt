/*
 * Starts the auth flow in register mode through the fragment's authLauncher.
 */
package app.intro

import android.view.View
import app.auth.AuthType

class RegisterClickListener(private val fragment: IntroFragment): View.OnClickListener {
  override fun onClick(v: View?) {
    fragment.authLauncher.launch(AuthType.REGISTER)
  }
}
