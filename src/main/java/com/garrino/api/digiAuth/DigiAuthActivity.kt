/*
 * Hosts the password sign-in or registration flow. Callers build its intent through Launcher,
 * onCreate adds the password screen once, and two LiveData streams from the view model drive the
 * progress dialog, the snackbar errors and the outcome. A successful authentication returns
 * RESULT_OK with the auth type and token and closes the screen. A successful event clears the
 * fragment stack and shows the reset-password confirmation. The view model is built from the
 * intent's IS_DEBUG and CLIENT extras, so those must be set before it is first read.
 */
package com.garrino.api.digiAuth
import com.garrino.education.community.R

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import app.auth.AuthManager
import com.garrino.api.digiAuth.DigiAuthViewModel.UiState
import com.garrino.api.digiAuth.resetPassword.ResetPasswordSuccessActivity
import com.google.android.material.snackbar.Snackbar
import databinding.DigiAuthBinding
import app.auth.AuthType
import digiauth.BackStackListener
import app.auth.dialog.LoadingDialogFragment as ProgressDialogFragment
import password.PasswordFragment
import ui.password.ResetPasswordSuccessDialogFragment

class DigiAuthActivity : AppCompatActivity() {

    /**
     * Writes the AUTH_TYPE, IS_DEBUG and CLIENT extras that onCreate and the viewModel factory
     * read back; IS_DEBUG is always false here, so the AuthManager is built with isDebug false.
     */
    object Launcher {
        fun createIntent(context: Context, authType: AuthType, clientId: String?) =
            Intent(context, DigiAuthActivity::class.java).apply {
                putExtra("AUTH_TYPE", authType)
                putExtra("IS_DEBUG", false)
                putExtra("CLIENT", clientId)
            }
    }

    companion object {
        /** Sign-in intent for the login prompts; the academy client when asked, else the default one. */
        fun newIntent(context: Context, loginHint: String?, useAcademyClient: Boolean) =
            Launcher.createIntent(context, AuthType.SIGN_IN, if (useAcademyClient) "academy" else null)

        fun createIntent(context: Context, authType: AuthType, clientId: String?) =
            Launcher.createIntent(context, authType, clientId)
    }

    private val binding by lazy { DigiAuthBinding.inflate(layoutInflater) }

    /**
     * The factory runs only when no DigiAuthViewModel exists yet for this activity, so after a
     * rotation the existing instance is reused, along with its AuthManager and client id.
     */
    val viewModel by viewModels<DigiAuthViewModel> {
        val isDebug = intent.getBooleanExtra("IS_DEBUG", false)
        val authManager = AuthManager(isDebug, applicationContext)
        val clientId = intent.getStringExtra("CLIENT")
        DigiAuthViewModel.ViewModelFactory(application, authManager, clientId)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // The cast fails if AUTH_TYPE is missing, so the activity must be started with an intent
        // from Launcher or the companion helpers.
        val authType = intent.getSerializableExtra("AUTH_TYPE") as AuthType
        // After recreation the fragment manager restores the password fragment by itself; adding
        // it again would stack a second copy.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(R.id.frameLayout, PasswordFragment().apply {
                    arguments = Bundle().apply { putSerializable("AUTH_TYPE", authType) }
                }, PasswordFragment.TAG)
                .commit()
        }
        supportFragmentManager.addOnBackStackChangedListener(BackStackListener(this))

        binding.button.setOnClickListener(BackClickListener(this))

        viewModel.authResult.observe(this) { authResult ->
            when (authResult) {
                is UiState.Loading -> showProgress(getString(R.string.digi_auth_in_progress))
                is UiState.Error -> {
                    hideProgress()
                    // LiveData hands its last state to each new observer, so after a rotation the
                    // same Error arrives again; the consumable message keeps the snackbar from
                    // showing twice.
                    authResult.consumableMessage.getIfNotConsumed()?.let {
                        Snackbar.make(findViewById<android.view.View>(android.R.id.content)!!, it, Snackbar.LENGTH_LONG).show()
                    }
                }
                is UiState.Success -> {
                    hideProgress()
                    val result = authResult.value
                    // The caller reads RESULT_AUTH_TYPE and RESULT_TOKEN from the returned intent.
                    setResult(Activity.RESULT_OK, Intent()
                        .putExtra("RESULT_AUTH_TYPE", result.authType)
                        .putExtra("RESULT_TOKEN", result.token))
                    finish()
                }
            }
        }

        viewModel.event.observe(this) { event ->
            when (event) {
                is UiState.Loading -> showProgress(getString(R.string.digi_auth_sending_email))
                is UiState.Error -> {
                    hideProgress()
                    event.consumableMessage.getIfNotConsumed()?.let {
                        Snackbar.make(findViewById<android.view.View>(android.R.id.content)!!, it, Snackbar.LENGTH_LONG).show()
                    }
                }
                is UiState.Success -> {
                    hideProgress()

                    // Pop all fragments from the stack
                    repeat(supportFragmentManager.backStackEntryCount + 1) {
                        supportFragmentManager.popBackStack()
                    }

                    // Tablets show the confirmation as a dialog over this activity; other devices
                    // open a separate activity and use the exit animation.
                    if (resources.getBoolean(R.bool.is_tablet)) {
                        ResetPasswordSuccessDialogFragment().show(supportFragmentManager, ResetPasswordSuccessDialogFragment.TAG)
                    } else {
                        overridePendingTransition(R.anim.no_animation, R.anim.exit_to_right)
                        startActivity(Intent(this, ResetPasswordSuccessActivity::class.java))
                    }
                }
            }
        }
    }

    private fun showProgress(message: String) {
        ProgressDialogFragment.newInstance(message).show(supportFragmentManager, ProgressDialogFragment.TAG)
    }

    /**
     * The safe cast makes this a no-op when no progress dialog is showing, for example when an
     * Error arrives without a prior Loading.
     */
    private fun hideProgress() {
        (supportFragmentManager.findFragmentByTag(ProgressDialogFragment.TAG) as? ProgressDialogFragment)?.dismiss()
    }
}
