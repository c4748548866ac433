package com.garrino.education.community.home

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import base.Result
import com.garrino.education.community.R
import com.google.android.play.core.review.ReviewManagerFactory
import app.dashboard.NavigationFragment
import app.binding.BottomNavBinding
import dialog.AuthDialog
import app.feed.FeedFragment
import forum.ForumFragment
import app.profile.ProfileFragment
import remote.message.RemoteMessage
import app.revision.RevisionFragment
import app.model.SchoolLevel
import utils.getAppStartCount
import app.ui4.getEducationApplication
import base.value

class HomeActivity : AppCompatActivity(), AuthDialog.Listener {

    /**
     * Lazy so the same binding instance is used by setContentView in onCreate and by every later
     * access to bottomNavigation.
     */
    private val binding: BottomNavBinding by lazy { BottomNavBinding.inflate(layoutInflater) }

    val viewModel: HomeViewModel by viewModels {
        HomeViewModel.HomeViewModelFactory(getEducationApplication())
    }

    // Launcher pour la permission POST_NOTIFICATIONS
    private val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { _: Boolean ->
    }

    // Launcher pour la StructureListActivity
    private val structureLauncher = registerForActivityResult(HomeActivityStructureContract()) {
    }


    override fun onSupportNavigateUp(): Boolean {
        if (supportFragmentManager.backStackEntryCount > 0) {
            supportFragmentManager.popBackStack()
        } else {
            finish()
        }
        return true
    }

    private fun showSection(currentIntent: Intent?, navId: Int) {
        // Other screens send these ids for the tab they mean: the feed (also the dashboard's academy
        // card), my posts (with SEE_MY_POSTS), the resources with a subject (SUBJECT_ID) and the
        // lessons. The activity is single-task, so these intents reach the open one (onNewIntent).
        @Suppress("NAME_SHADOWING")
        val navId = when (navId) {
            R.id.feed, R.id.navigation_exam_prep -> R.id.action_notif
            R.id.midavo -> R.id.action_profile
            R.id.home_page_ressources, R.id.navigation_lessons -> R.id.action_activity
            else -> navId
        }
        val userConfigRepository = getEducationApplication().sessionManager
        val section = userConfigRepository.getSelectedClass()
        val isPrimaryUser = section?.product == SchoolLevel.PRIMAIRE

        // The feed opens only for non-primary users, and it is the only tab that calls
        // updateClient with true. A primary user asking for action_notif falls through to the home
        // branch.
        val fragmentToShow: Fragment = if (navId == R.id.action_notif && !isPrimaryUser) {
            viewModel.updateClient(true)
            val sourceView = binding.bottomNavigation.findViewById<View>(R.id.action_notif)
            FeedFragment().apply {
                arguments = revealCircleArguments(sourceView)
            }
        } else if (navId == R.id.action_activity) {
            viewModel.updateClient(false)
            // Extras are read only from the intent passed in. Taps on the bottom bar pass null, so
            // they never reselect a subject or reopen posts.
            val subjectId = currentIntent?.getStringExtra("SUBJECT_ID")
            // Consommation de l'extra pour ne pas resélectionner le sujet au prochain passage
            currentIntent?.removeExtra("SUBJECT_ID")

            val sourceView = binding.bottomNavigation.findViewById<View>(R.id.action_activity)
            RevisionFragment().apply {
                arguments = revealCircleArguments(sourceView).apply {
                    putString("SUBJECT_ID_TO_SELECT", subjectId)
                }
            }
        } else if (navId == R.id.action_forum) {
            viewModel.updateClient(false)

            val sourceView = binding.bottomNavigation.findViewById<View>(R.id.action_forum)
            ForumFragment().apply {
                arguments = revealCircleArguments(sourceView)
            }
        } else if (navId == R.id.action_profile) {
            viewModel.updateClient(false)

            val seeMyPostsOnOpen = currentIntent?.getBooleanExtra("SEE_MY_POSTS", false) ?: false
            // Consommation de l'extra pour ne pas rouvrir automatiquement les publications
            currentIntent?.removeExtra("SEE_MY_POSTS")

            val sourceView = binding.bottomNavigation.findViewById<View>(R.id.action_profile)
            ProfileFragment().apply {
                arguments = revealCircleArguments(sourceView).apply {
                    putBoolean("SEE_MY_POSTS", seeMyPostsOnOpen)
                }
            }
        } else {
            viewModel.updateClient(false)
            // Onglet d'accueil par défaut, aussi pour un utilisateur primaire qui demande action_notif
            val sourceView = binding.bottomNavigation.findViewById<View>(R.id.action_home)
            NavigationFragment().apply {
                arguments = revealCircleArguments(sourceView)
            }
        }

        // Force la mise en surbrillance visuelle de la barre inférieure
        binding.bottomNavigation.menu.findItem(if (navId == R.id.action_notif && isPrimaryUser) R.id.action_home else navId)?.isChecked = true

        // Vide la pile de retour avant de remplacer le fragment
        for (i in 0 until supportFragmentManager.backStackEntryCount) {
            supportFragmentManager.popBackStack()
        }

        supportFragmentManager.beginTransaction()
            .replace(R.id.fragment, fragmentToShow)
            .commit()
    }

    // Arguments de l'animation de révélation circulaire, centrée sur la vue source
    private fun revealCircleArguments(sourceView: View?): Bundle {
        val arguments = Bundle()
        if (sourceView != null) {
            val revealExtra = Bundle()
            val location = IntArray(2)
            sourceView.getLocationOnScreen(location)
            // width / 2 is integer division. A view at (100, 1800), 121 wide and 56 high, gives
            // source_x 160 and source_y 1828.
            revealExtra.putFloat("source_x", location[0].toFloat() + sourceView.width / 2)
            revealExtra.putFloat("source_y", location[1].toFloat() + sourceView.height / 2)
            arguments.putBundle("reveal-circle-extra", revealExtra)
        }
        return arguments
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(binding.root)

        // Returning true lets the bar mark the tapped item as selected.
        binding.bottomNavigation.setOnItemSelectedListener { item ->
            showSection(null, item.itemId)
            true
        }

        // Boîte de dialogue invitant à gérer l'abonnement sur le Google Play Store
        viewModel.subscriptionDialogRequest.observe(this) { result: Result<Unit> ->
            result.value?.let {
                AuthDialog.Factory.newInstance(
                    REQUEST_INFO,
                    getString(R.string.subscription_title),
                    getString(R.string.subscription_message),
                    getString(R.string.subscription_manage),
                    getString(R.string.subscription_later)
                ).show(supportFragmentManager, AuthDialog.TAG)
            }
        }

        // Affichage du message distant
        viewModel.remoteMessage.observe(this) { result: Result<RemoteMessage> ->
            result.value?.let {
                AuthDialog.Factory.newInstance(DEFAULT_REQUEST, it.title, it.message, getString(R.string.request_action_ok), null).show(supportFragmentManager, AuthDialog.TAG)
            }
        }

        // Observateur gérant à la fois la liste des structures scolaires et la demande d'avis Google Play
        viewModel.structureRequest.observe(this) { result: Result<Boolean> ->
            result.value?.let { shouldOpenStructureList ->
                if (shouldOpenStructureList) {
                    structureLauncher.launch(Unit)
                } else {
                    // La demande d'avis n'est proposée qu'à partir de 5 ouvertures
                    val appStartCount = getAppStartCount(this)
                    if (appStartCount >= 5) {
                        val reviewManager = ReviewManagerFactory.create(applicationContext ?: this)
                        // If requestReviewFlow fails, nothing is shown and nothing is retried.
                        reviewManager.requestReviewFlow().addOnCompleteListener { task ->
                            if (task.isSuccessful) {
                                reviewManager.launchReviewFlow(this, task.result)
                            }
                        }
                    }
                }
            }
        }


        // Runs only on first creation. After recreation the fragment manager restores the shown
        // fragment, and the start count, permission prompt and start checks are not repeated.
        if (savedInstanceState == null) {
            // Ouverture de l'onglet demandé par l'intent de démarrage
            val navIdToOpen = intent.getIntExtra("NAV_ID", R.id.action_home)
            // The intent is passed so showSection can consume SUBJECT_ID and SEE_MY_POSTS on first
            // display.
            showSection(intent, navIdToOpen)

            // Nettoyage de l'extra après le démarrage initial
            intent.removeExtra("NAV_ID")

            val appStartCount = getAppStartCount(this)
            getSharedPreferences("PREFERENCES", Context.MODE_PRIVATE).edit().putInt("APP_START_COUNT", appStartCount + 1).apply()

            // On lit le nombre APRÈS l'incrémentation
            val currentStartCount = getAppStartCount(this)

            // On s'assure que la permission n'est pas déjà accordée
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                val isPermissionGranted = ContextCompat.checkSelfPermission(
                    this, Manifest.permission.POST_NOTIFICATIONS
                ) == PackageManager.PERMISSION_GRANTED

                // Condition : 1er ou 3e lancement, ou tous les 5 lancements
                val shouldAsk = arrayOf(1, 3).contains(currentStartCount) || currentStartCount % 5 == 0

                if (shouldAsk && !isPermissionGranted) {
                    val isFirstOpen = currentStartCount == 1
                    val shouldShowSystemRationale = shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS)

                    // The explanatory dialog is shown first. The system prompt only follows its
                    // positive button, through onDialogResult.
                    if (isFirstOpen || shouldShowSystemRationale) {
                        AuthDialog.Factory.newInstance(
                            PERMISSIONS_NOTIF,
                            getString(R.string.notif_request_title),
                            getText(R.string.notif_request_desc),
                            getString(R.string.request_action_ok),
                            getString(R.string.no_thanks)
                        ).show(supportFragmentManager, AuthDialog.TAG)

                    } else {
                        // Otherwise the system prompt is requested directly, with no explanation.
                        permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
                    }
                }
            }
            // Vérification asynchrone des abonnements
            viewModel.checkSubscriptions(this)

            // On détermine s'il faut afficher la liste des structures scolaires
            viewModel.checkStructureListOnStart()

            // Vérification asynchrone des achats in-app
            viewModel.checkPurchases()

            // Vérification asynchrone d'un message distant
            viewModel.checkRemoteMessage()
        }
    }

    // Ouvre l'onglet demandé lorsqu'un nouvel intent arrive alors que l'activité est déjà active
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // -1 never matches a menu id. An intent without NAV_ID leaves the current tab unchanged.
        val navIdToOpen = intent.getIntExtra("NAV_ID", -1)
        if (navIdToOpen > 0) {
            showSection(intent, navIdToOpen)
            intent.removeExtra("NAV_ID")
        }
    }

    override fun onResume() {
        super.onResume()
        // L'onglet action_notif est masqué pour les utilisateurs primaires
        binding.bottomNavigation.menu.findItem(R.id.action_notif).isVisible = getEducationApplication().sessionManager.getSelectedClass()?.product != SchoolLevel.PRIMAIRE
    }

    override fun onDialogButtonClicked(requestCode: Int, buttonType: AuthDialog.ButtonType) {
        if (requestCode == PERMISSIONS_NOTIF && buttonType == AuthDialog.ButtonType.POSITIVE) {
            // POST_NOTIFICATIONS is a runtime permission only from API 33, so lower versions never
            // request it.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
            }
        } else if (requestCode == REQUEST_INFO && buttonType == AuthDialog.ButtonType.POSITIVE) {
            // Ouvre la page des abonnements du Google Play Store
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/account/subscriptions"))
            startActivity(intent)
        }
    }

    typealias IntentFactory = Companion

    companion object {
        /**
         * These codes route dialog results in onDialogResult and must stay distinct.
         * DEFAULT_REQUEST has no branch, so its dialog only closes.
         */
        private const val PERMISSIONS_NOTIF = 3896
        private const val REQUEST_INFO = 1458
        private const val DEFAULT_REQUEST = 1459

        /** Read (and left unused) by SeePlusCoachHomeAction and MemoryRegionJsonReader. */
        const val NONE = 0
        const val INIT_TRIGGER = 0

        /**
         * navIdToOpen should be a bottom-bar menu id. Any other value falls back to the home
         * fragment.
         */
        fun createIntent(context: Context, navIdToOpen: Int): Intent {
            return Intent(context, HomeActivity::class.java).apply {
                putExtra("NAV_ID", navIdToOpen)
            }
        }
    }
}
