/*
 * Shows the signed-in user's profile screen and turns ProfileViewModel state into view updates and
 * navigation. onCreateView inflates the layout, runs the circular reveal and wires every clickable
 * row to a listener that gets this fragment. onViewCreated then observes the class, user,
 * subscription, banner, clear-data and delete-account LiveData, and asks the view model to load
 * the class preference and user when nothing usable is retained. Dialog buttons and
 * activity-result contracts send user choices back into the view model or reload data. A failed or
 * signed-out user state, and a deleted account, relaunch LoadingActivity and finish the host
 * activity.
 */
package app.profile

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContract
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import androidx.core.view.MenuProvider
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.garrino.api.auth.model.KeycloakToken
import com.garrino.api.digiAuth.DigiAuthActivity
import com.garrino.education.community.LoadingActivity
import com.garrino.education.community.R
import com.garrino.education.community.home.HomeActivity
import com.garrino.education.community.premium.PremiumActivity
import com.garrino.education.community.profile.ChangeClassPreferencesActivity
import com.garrino.education.community.profile.ProfileCompletionActivity
import app.community.tags.SubmitClickListener as ContactClickListener
import app.actions.EditProfileClickListener
import app.community.tags.ActionClickListener as FirstOfferClickListener
import app.community.tags.TagCardClickListener as MyCommentsClickListener
import app.actions.NotificationsClickListener
import app.community.tags.PremiumClickListener as OfferButtonClickListener
import app.community.editor.PremiumClickListener as PremiumButtonClickListener
import app.community.editor.PremiumClickListener as PremiumCardClickListener
import app.obneza.ui.PremiumSubjectClickListener as ShareClickListener
import app.obneza.ui.ActionClickListener as TermsClickListener
import app.analytics.enrich.ActionEvent
import app.analytics.enrich.Analytics
import app.analytics.enrich.ScreenEvent
import app.education.sync.AuthResult
import app.auth.AuthType
import dialog.AuthDialog as MessageDialogFragment
import app.binding.FragmentContentBinding
import app.obneza.ui.ModeClickListener as ClassCardClickListener
import app.clicks.DeleteAccountClickListener
import app.community.tags.TopicClickListener as HelpClickListener
import app.obneza.ui.SignInClickListener as LoginClickListener
import app.obneza.ui.RefreshClickListener as LogoutClickListener
import app.obneza.ui.FilterClickListener as MyPostsClickListener
import app.obneza.ui.PremiumUpsellClickListener as PremiumBannerClickListener
import app.obneza.ui.LegalLinkClickListener as PrivacyPolicyClickListener
import app.obneza.ui.StructureClickListener as SecondOfferClickListener
import app.obneza.ui.PremiumSectionClickListener as SubscriptionCardClickListener
import app.obneza.ui.SelectPremiumClickListener as UpgradeButtonClickListener
import app.community.tags.HomeNavClickListener as VersionClickListener
import app.community.ui.MyPostsFragment
import app.community.editor.LoadingClickListener as ClassChangeClickListener
import app.obneza.ui.LinkClickListener as SubscriptionButtonClickListener
import app.community.tags.FeedNavClickListener as UpgradeCardClickListener
import app.ui4.CircularRevealHelper
import app.util.appContainer
import app.ui4.getSerializableExtraCompat
import app.ui4.loadImage
import app.ui4.setStatusBarColor
import app.util.showFragment
import app.ui4.showSnackbar
import base.request.AuthRequestParam
import app.profile.ScreenState as UiState

/**
 * Fragment de profil
 */
class ProfileFragment : Fragment(), MessageDialogFragment.Listener {
    /**
     * Set in onCreateView and cleared in onDestroyView, so it is null whenever no view exists.
     * Every later access uses ?. so callbacks arriving after the view is gone do nothing.
     */
    private var binding: FragmentContentBinding? = null

    /**
     * Scoped to this fragment and built by a factory that gets appContainer(), so it survives
     * configuration changes while the view and binding are recreated.
     */
    val viewModel: ProfileViewModel by viewModels { ProfileViewModel.Factory(appContainer()) }

    companion object {
        /**
         * Exposes TAG as a plain static field for Java callers instead of a companion getter.
         */
        @JvmField
        val TAG: String = ProfileFragment::class.java.simpleName
    }

    /**
     * Inflates with attachToRoot false, because the fragment manager adds the returned root to the
     * container itself.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        binding = FragmentContentBinding.bind(
            inflater.inflate(
                R.layout.fragment_content,
                container,
                false
            )
        )

        // Setup circular reveal
        val circularRevealHelper = CircularRevealHelper()
        // -1 is the default for both coordinates when the arguments carry no reveal extras.
        circularRevealHelper.sourceX = -1f
        circularRevealHelper.sourceY = -1f
        val args = arguments
        if (args != null) {
            val extras = args.getBundle("reveal-circle-extra")
            if (extras != null) {
                circularRevealHelper.sourceX = extras.getFloat("source_x")
                circularRevealHelper.sourceY = extras.getFloat("source_y")
                // Removing the extras means a later onCreateView for this instance, such as after
                // the view is recreated, finds none and keeps the -1 defaults.
                requireArguments().remove("reveal-circle-extra")
            }
        }
        // The !! is safe here because binding was assigned just above in this same call.
        circularRevealHelper.animate(binding!!.root)

        activity?.setStatusBarColor(ContextCompat.getColor(requireContext(), R.color.primary_dark), true)

        // Each listener gets this fragment and a small integer, so a click handler can call back
        // into public members such as viewModel or openRateApp.
        binding?.premiumBanner?.setOnClickListener(PremiumBannerClickListener(1, this))
        binding?.classCard?.setOnClickListener(ClassCardClickListener(1, this))
        binding?.loginButton?.setOnClickListener(LoginClickListener(1, this))
        binding?.myPostsRow?.setOnClickListener(MyPostsClickListener(1, this))
        binding?.myCommentsRow?.setOnClickListener(MyCommentsClickListener(2, this))
        binding?.offerCard?.firstCard?.setOnClickListener(FirstOfferClickListener(2, this))
        binding?.offerCard?.secondCard?.setOnClickListener(SecondOfferClickListener(1, this))
        binding?.offerCard?.actionButton?.setOnClickListener(OfferButtonClickListener(2, this))
        binding?.premiumCard?.root?.setOnClickListener(PremiumCardClickListener(2, this))
        binding?.premiumCard?.actionButton?.setOnClickListener(PremiumButtonClickListener(2, this))
        binding?.subscriptionCard?.root?.setOnClickListener(SubscriptionCardClickListener(1, this))
        binding?.subscriptionCard?.actionButton?.setOnClickListener(SubscriptionButtonClickListener(1, this))
        binding?.editProfileRow?.setOnClickListener(EditProfileClickListener(3, this))
        binding?.versionRow?.setOnClickListener(VersionClickListener(1, this))
        binding?.classChangeCard?.setOnClickListener(ClassChangeClickListener(4, this))
        binding?.upgradeCard?.setOnClickListener(UpgradeCardClickListener(2, this))
        binding?.upgradeButton?.setOnClickListener(UpgradeButtonClickListener(1, this))
        binding?.helpRow?.setOnClickListener(HelpClickListener(1, this))
        binding?.termsRow?.setOnClickListener(TermsClickListener(1, this))
        binding?.contactRow?.setOnClickListener(ContactClickListener(1, this))
        binding?.shareRow?.setOnClickListener(ShareClickListener(1, this))
        binding?.notificationsRow?.setOnClickListener(NotificationsClickListener(2, this))
        binding?.logoutButton?.setOnClickListener(LogoutClickListener(1, this))
        binding?.deleteAccountButton?.setOnClickListener(DeleteAccountClickListener(1, this))
        binding?.privacyPolicyText?.setOnClickListener(PrivacyPolicyClickListener(1, this))

        // Version
        binding?.versionText?.text = getString(R.string.version, "2.4.12")

        // Returns the root of the binding assigned above, so the result is non-null in practice.
        return binding?.root
    }

    /**
     * Clearing binding before super keeps the fragment from holding the old view hierarchy after
     * its view is destroyed.
     */
    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A non-null savedInstanceState means the fragment is being recreated, so the screen event
        // is tracked only on first creation.
        if (savedInstanceState == null) {
            val event = ScreenEvent()
            event.name = "Screen profile"
            Analytics.tracker.track(event)
        }
    }

    /**
     * Runs on every resume, so the profile and the subscription status are re-checked when
     * returning from other screens, including the premium and completion activities launched here.
     */
    override fun onResume() {
        super.onResume()
        viewModel.refresh()
        activity?.let {
            viewModel.checkSubscription(it)
        }
    }

    /**
     * Registering the menu with viewLifecycleOwner removes it automatically when this view is
     * destroyed, so recreated views do not stack duplicate premium items.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // add menu items without overriding methods in the Activity
        activity?.addMenuProvider(object : MenuProvider {
            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                menuInflater.inflate(R.menu.action_premium, menu)
            }

            override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                // Handle the menu selection
                return when (menuItem.itemId) {
                    // Returns true even when context is null and nothing starts, so the item
                    // counts as handled either way.
                    R.id.action_premium -> {
                        context?.let {
                            startActivity(PremiumActivity.createIntent(it))
                        }
                        true
                    }

                    else -> false
                }
            }
        }, viewLifecycleOwner)

        // getContentIfNotHandled makes the error snackbar appear once: a new observer after
        // rotation gets the same Error again but receives null content.
        viewModel.classState.observe(viewLifecycleOwner) { state ->
            when (state) {
                is UiState.Error -> {
                    state.message.getContentIfNotHandled()?.let { message ->
                        activity?.showSnackbar(message)
                    }
                }

                is UiState.Loading -> {
                }

                is UiState.Success -> {
                    val classInfo = state.data
                    binding?.classImage?.loadImage(classInfo.imageUrl)
                    binding?.classNameText?.text = classInfo.name
                }
            }
        }

        // Drives the signed-in layout. Anything other than a logged-in success sends the user back
        // through LoadingActivity.
        viewModel.userState.observe(viewLifecycleOwner) { state ->
            when (state) {
                is UiState.Error -> {
                    // restartLoading runs before the snackbar. The snackbar is shown on an
                    // activity that has just been asked to finish.
                    restartLoading()
                    state.message.getContentIfNotHandled()?.let { message ->
                        activity?.showSnackbar(message)
                    }
                }

                is UiState.Loading -> {
                }

                is UiState.Success -> {
                    // The flag is read and then removed from arguments, so a later Success, for
                    // example after onResume calls refresh, does not open MyPostsFragment a second
                    // time.
                    val seeMyPosts = arguments?.getBoolean("SEE_MY_POSTS", false) ?: false
                    arguments?.remove("SEE_MY_POSTS")
                    val data = state.data
                    // Only LoggedInState reveals the account rows and hides the login button. Any
                    // other success payload restarts loading instead of showing a signed-out
                    // layout.
                    if (data is LoggedInState) {
                        val user = data.user
                        binding?.myPostsTitle?.visibility = View.VISIBLE
                        binding?.myPostsCard?.visibility = View.VISIBLE
                        binding?.editProfileRow?.visibility = View.VISIBLE
                        binding?.accountDivider?.visibility = View.VISIBLE
                        binding?.logoutButton?.visibility = View.VISIBLE
                        binding?.deleteAccountButton?.visibility = View.VISIBLE
                        binding?.loginButton?.visibility = View.GONE
                        binding?.emailLabel?.visibility = View.VISIBLE
                        binding?.emailText?.visibility = View.VISIBLE
                        binding?.emailText?.text = user.email
                        if (seeMyPosts) {
                            (activity as? AppCompatActivity)?.showFragment(MyPostsFragment(), MyPostsFragment.TAG)
                        }
                    } else {
                        restartLoading()
                    }
                }
            }
        }

        // Loading hides all three cards, and Success then shows just one, chosen by the
        // subscription kind. The cards are never visible together once a fetch has started.
        viewModel.subscriptionState.observe(viewLifecycleOwner) { state ->
            when (state) {
                is UiState.Error -> {
                    // Error hides only the spinner, so cards hidden by an earlier Loading stay
                    // hidden.
                    binding?.subscriptionProgressBar?.visibility = View.GONE
                    state.message.getContentIfNotHandled()?.let { message ->
                        activity?.showSnackbar(message)
                    }
                }

                is UiState.Loading -> {
                    binding?.subscriptionProgressBar?.visibility = View.VISIBLE
                    binding?.offerCard?.root?.visibility = View.GONE
                    binding?.premiumCard?.root?.visibility = View.GONE
                    binding?.subscriptionCard?.root?.visibility = View.GONE
                }

                is UiState.Success -> {
                    binding?.subscriptionProgressBar?.visibility = View.GONE
                    when (val subscription = state.data) {
                        is ProfileViewModel.SubscriptionState.Subscribed -> {
                            binding?.subscriptionCard?.root?.visibility = View.VISIBLE
                            binding?.subscriptionCard?.titleText?.text = subscription.title
                            binding?.subscriptionCard?.subtitleText?.text =
                                getString(R.string.subscription_expiration, subscription.expirationDate)
                        }

                        // Free and Offer are compared by equality rather than with is, so the when
                        // matches them as single objects, while Subscribed carries a title and an
                        // expiration date.
                        ProfileViewModel.SubscriptionState.Free -> {
                            binding?.premiumCard?.root?.visibility = View.VISIBLE
                        }

                        ProfileViewModel.SubscriptionState.Offer -> {
                            binding?.offerCard?.root?.visibility = View.VISIBLE
                        }
                    }
                }
            }
        }

        // Wrapped in a one-shot event, so a re-delivered value after view recreation leaves the
        // banner's visibility as the layout defines it.
        viewModel.premiumBannerVisible.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { visible ->
                binding?.premiumBanner?.visibility = if (visible) View.VISIBLE else View.GONE
            }
        }

        // Shares progressBar with account deletion. Both Success and Error hide it, and only
        // Success shows the confirmation text.
        viewModel.clearDataState.observe(viewLifecycleOwner) { state ->
            when (state) {
                is UiState.Error -> {
                    hideLoading()
                    state.message.getContentIfNotHandled()?.let { message ->
                        activity?.showSnackbar(message)
                    }
                }

                is UiState.Loading -> {
                    binding?.progressBar?.visibility = View.VISIBLE
                }

                is UiState.Success -> {
                    hideLoading()
                    activity?.showSnackbar(getString(R.string.profile_update_success))
                }
            }
        }

        viewModel.deleteAccountState.observe(viewLifecycleOwner) { state ->
            when (state) {
                ProfileViewModel.DeleteAccountState.Loading -> {
                    binding?.progressBar?.visibility = View.VISIBLE
                }

                // The account is gone, so the app restarts through LoadingActivity, and the host
                // activity finishes right after the snackbar is posted.
                ProfileViewModel.DeleteAccountState.Deleted -> {
                    hideLoading()
                    activity?.showSnackbar(getString(R.string.account_deleted))
                    restartLoading()
                }

                // The dialog uses request code 8357, and onDialogButtonClicked has no branch for
                // it, so tapping OK only dismisses it.
                ProfileViewModel.DeleteAccountState.Unavailable -> {
                    hideLoading()
                    MessageDialogFragment.newInstance(
                        8357,
                        null,
                        getString(R.string.profile_delete_account_message),
                        getString(android.R.string.ok),
                        null
                    ).show(childFragmentManager, MessageDialogFragment.TAG)
                }

                is ProfileViewModel.DeleteAccountState.Failed -> {
                    hideLoading()
                    state.message.getContentIfNotHandled()?.let { message ->
                        activity?.showSnackbar(message)
                    }
                }
            }
        }

        // Reloads on first creation, or after recreation when the retained view model has no value
        // or holds an error. A retained Success or Loading is reused without a new request.
        if (savedInstanceState == null || viewModel.classState.value == null || viewModel.classState.value is UiState.Error) {
            viewModel.loadClassPreference()
        }
        if (savedInstanceState == null || viewModel.userState.value == null || viewModel.userState.value is UiState.Error) {
            viewModel.loadUser()
        }
    }

    /**
     * Public, so code outside this fragment, such as a click listener holding it, can trigger it.
     * It tracks the action and then opens the store link built from the formatted string resource.
     */
    fun openRateApp() {
        val event = ActionEvent()
        event.name = "Rate app"
        Analytics.tracker.track(event)
        startActivity(
            Intent(Intent.ACTION_VIEW, getString(
                R.string.community_market_link,
                "com.example.education.community"
            ).toUri())
        )
    }

    /**
     * Hides the shared progress bar used by the clear-data and delete-account flows.
     */
    private fun hideLoading() {
        binding?.progressBar?.visibility = View.GONE
    }

    /**
     * Does nothing when the fragment is detached, because context is then null and neither the
     * start nor the finish runs.
     */
    private fun restartLoading() {
        context?.let {
            startActivity(LoadingActivity.createIntent(it))
            activity?.finish()
        }
    }

    /**
     * Only the positive button of these three request codes reaches the view model. Negative
     * buttons and any other codes are ignored.
     */
    override fun onDialogButtonClicked(requestCode: Int, buttonType: MessageDialogFragment.ButtonType) {
        when {
            requestCode == 3793 && buttonType == MessageDialogFragment.ButtonType.POSITIVE -> {
                viewModel.logOut()
            }

            requestCode == 3690 && buttonType == MessageDialogFragment.ButtonType.POSITIVE -> {
                viewModel.deleteAccount()
            }

            requestCode == 3479 && buttonType == MessageDialogFragment.ButtonType.POSITIVE -> {
                viewModel.clearData()
            }
        }
    }

    /**
     * Turns an AuthRequestParam into a DigiAuthActivity launch and reads the returned extras back
     * into an AuthResult.
     */
    private class DigiAuthContract : ActivityResultContract<AuthRequestParam, AuthResult?>() {
        override fun createIntent(context: Context, input: AuthRequestParam): Intent {
            return DigiAuthActivity.createIntent(context, input.authType, input.authActionCode)
        }

        /**
         * Returns null unless the result is RESULT_OK, an intent came back and it holds a
         * RESULT_TOKEN extra. The auth type extra is read in but does not decide whether a result
         * exists.
         */
        override fun parseResult(resultCode: Int, intent: Intent?): AuthResult? {
            var result: AuthResult? = null
            intent?.takeIf { resultCode == Activity.RESULT_OK }?.run {
                val keycloakToken =
                    getSerializableExtraCompat(
                        "RESULT_TOKEN",
                        KeycloakToken::class.java
                    )
                result = keycloakToken?.let {
                    AuthResult(
                        it,
                        getSerializableExtraCompat(
                            "RESULT_AUTH_TYPE",
                            AuthType::class.java
                        )
                    )
                }
            }
            return result
        }
    }

    /**
     * Registered as a property initializer, so registration happens during construction, before
     * the fragment is created, as AndroidX requires.
     */
    val authRequest = registerForActivityResult(DigiAuthContract(), ProfileResultCallback(this))

    /** After a sign-in: an incomplete profile is sent to the completion screen. */
    suspend fun checkProfileCompletion() {
        // Runs as a suspend call on the repository. Being a suspend function, it needs a coroutine
        // scope from its caller.
        if (!appContainer().userRepository.isProfileComplete()) {
            // The launch is skipped when the fragment is detached and context is null.
            context?.let {
                profileCompletionLauncher.launch(Unit)
            }
        }
    }

    /**
     * Registered at construction like authRequest. A RESULT_OK from the completion screen asks
     * HomeActivity's view model to refresh, and other hosts or result codes are ignored.
     */
    val profileCompletionLauncher =
        registerForActivityResult(ProfileCompletionContract()) {
            if (it == Activity.RESULT_OK) {
                (activity as? HomeActivity)?.viewModel?.refreshHomeState()
            }
        }

    /**
     * Takes no input and passes the raw activity result code through, ignoring any returned data.
     */
    private class ProfileCompletionContract : ActivityResultContract<Unit, Int>() {
        override fun createIntent(context: Context, input: Unit): Intent {
            return ProfileCompletionActivity.createIntent(context)
        }

        override fun parseResult(resultCode: Int, intent: Intent?): Int {
            return resultCode
        }
    }

    /**
     * Takes a ClassPreferenceType to pick which preference screen to open, and returns only the
     * result code.
     */
    private class ChangeClassPreferencesContract :
        ActivityResultContract<ClassPreferenceType, Int>() {
        override fun createIntent(context: Context, input: ClassPreferenceType): Intent {
            return ChangeClassPreferencesActivity.createIntent(context, input)
        }

        override fun parseResult(resultCode: Int, intent: Intent?): Int {
            return resultCode
        }
    }

    /**
     * A RESULT_OK from the preference screen re-runs loadClassPreference, so classState pushes the
     * new class image and name to the observer above.
     */
    val changePreferencesLauncher =
        registerForActivityResult(ChangeClassPreferencesContract()) {
            if (it == Activity.RESULT_OK) {
                viewModel.loadClassPreference()
            }
        }
}
