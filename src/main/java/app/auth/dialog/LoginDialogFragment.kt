/*
 * Runs the login dialog: its login button starts DigiAuthActivity through AuthResultContract. A
 * successful result records the auth type and passes the token with the request code to a
 * ResultListener. It then checks on a coroutine whether the profile still needs completing.
 * Request code, message and academy flag reach the instance only through the arguments bundle that
 * newInstance fills, so they are still there after the fragment is recreated. The register button
 * and the analytics screen event are set up apart from this flow.
 */
package app.auth.dialog

import com.garrino.education.community.R
import app.analytics.enrich.Analytics
import app.analytics.enrich.ScreenEvent
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContract
import androidx.lifecycle.lifecycleScope
import app.education.sync.AuthResult
import com.garrino.api.auth.model.KeycloakToken
import com.garrino.api.digiAuth.DigiAuthActivity
import com.garrino.education.community.profile.ProfileCompletionActivity
import common.AuthRequest
import base.request.ResponsiveDialogFragment as BaseDialogFragment
import databinding.DialogLoginBinding
import extensions.appEntryPoint
import app.ui4.getSerializableExtraCompat
import app.ui4.applicationOf
import app.filter.HeaderClickListener
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import app.util2.logThrowable
import app.auth.AuthType
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

/**
 * Asks the user to log in. On success it hands the token to the asking screen, then checks profile
 * completion.
 */
class LoginDialogFragment : BaseDialogFragment() {
    /**
     * If arguments are absent, checkNotNull throws; if only the key is absent, getInt yields 0, so
     * the listener would see request code 0.
     */
    private val requestCode by lazy { checkNotNull(arguments?.getInt(REQUEST_CODE_KEY)) }
    private val useAcademyClient by lazy {
        requireArguments().getBoolean(USE_ACADEMY_CLIENT_KEY, false)
    }
    /**
     * Registered as a property initializer, before the fragment starts, as the Activity Result API
     * requires. A null result does nothing. The token reaches the screen that asked: the fragment
     * that showed this dialog on its child manager, else the activity, when it is a ResultListener.
     */
    private val authLauncher = registerForActivityResult(AuthResultContract()) { result ->
        result?.let {
            applicationOf.recordAuthType(it.authType)
            ((parentFragment as? ResultListener) ?: (activity as? ResultListener))?.onResult(requestCode, it.token)
            // Runs on the fragment's lifecycleScope, so the check is cancelled if the fragment is
            // destroyed; a thrown exception goes to CoroutineExceptionLogger and is logged instead
            // of propagating.
            lifecycleScope.launch(CoroutineExceptionLogger()) {
                profileCompletionCheck()
            }
        }
    }

    private var binding: DialogLoginBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DialogLoginBinding.inflate(inflater, container, false)
        binding?.run {
            // Shows the string passed to newInstance as titleResId; when that was null, the
            // default login message resource is used.
            arguments?.getString(MESSAGE_KEY)?.let {
                txtDescription.text = it
            } ?: kotlin.run {
                txtDescription.text = getString(R.string.login_dialog_default_message)
            }

            btnCancel.setOnClickListener {
                dismiss()
            }
            btnLogin.setOnClickListener {
                // The academy flag from the arguments goes through the request into
                // DigiAuthActivity.newIntent.
                authLauncher.launch(AuthRequest(useAcademyClient = useAcademyClient))
            }
            btnRegister.setOnClickListener(HeaderClickListener(2, this@LoginDialogFragment))
        }
        return binding?.root
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Tracked in onCreate, so it fires once per fragment creation, including recreation after
        // a configuration change.
        Analytics.tracker.trackScreen(ScreenEvent().apply { screenName = "Dialog log in" })
    }

    /// Private

    private suspend fun profileCompletionCheck() {
        // Suspends on the repository; the activity starts only if the profile is incomplete and
        // the fragment is still attached, since context is null once detached.
        if (!appEntryPoint().userRepository().isProfileCompleted()) {
            context?.let { context ->
                Intent(context, ProfileCompletionActivity::class.java).apply {
                    startActivity(this)
                }
            }
        }
    }

    /// Companion

    class CoroutineExceptionLogger : AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            logThrowable(TAG, exception, false)
        }
    }

    companion object Factory {
        @JvmField
        val TAG: String = LoginDialogFragment::class.java.simpleName

        private const val REQUEST_CODE_KEY = "REQUEST_CODE"
        private const val MESSAGE_KEY = "MESSAGE"
        private const val USE_ACADEMY_CLIENT_KEY = "USE_ACADEMY_CLIENT"

        /**
         * Packs all three values into the arguments, so the lazy properties can read them after
         * creation or recreation.
         */
        fun newInstance(
            requestCode: Int,
            titleResId: String? = null,
            useAcademyClient: Boolean = false
        ): LoginDialogFragment = LoginDialogFragment().apply {
            arguments = Bundle().apply {
                putInt(REQUEST_CODE_KEY, requestCode)
                putString(MESSAGE_KEY, titleResId)
                putBoolean(USE_ACADEMY_CLIENT_KEY, useAcademyClient)
            }
        }
    }

    class AuthResultContract : ActivityResultContract<AuthRequest, AuthResult?>() {
        override fun createIntent(context: Context, input: AuthRequest) =
            DigiAuthActivity.newIntent(
                context,
                input.loginHint,
                input.useAcademyClient
            )

        /**
         * A cancelled or failed sign-in, or a missing intent, gives null, and so does an OK intent
         * without a token. With a token, the auth type extra may still be absent and is passed on
         * as null.
         */
        override fun parseResult(resultCode: Int, intent: Intent?): AuthResult? {
            if (resultCode != Activity.RESULT_OK || intent == null) return null
            return intent.getSerializableExtraCompat("RESULT_TOKEN", KeycloakToken::class.java)?.let {
                AuthResult(
                    it,
                    intent.getSerializableExtraCompat("RESULT_AUTH_TYPE", AuthType::class.java)
                )
            }
        }
    }

    /**
     * Implemented by the asking screen to receive the token, tagged with the request code.
     */
    fun interface ResultListener {
        fun onResult(requestCode: Int, token: KeycloakToken)
    }
}
