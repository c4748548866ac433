/*
 * Runs the startup routing screen: it asks LoadingViewModel for a loading state and turns each
 * result into an onboarding fragment, an update dialog or a jump to another activity. Success
 * states wait in pendingState until a one-second timer posts to the UI thread and sets
 * timerElapsed. Later successes are handled at once, and errors go straight to the intro.
 * handleState picks the destination, and replaceFragment swaps fragments in the single container.
 * The activity also answers the update dialog and the retry callback, and handles back navigation
 * through child and own fragment back stacks.
 */
package com.garrino.education.community

import android.content.Intent
import app.education.sync.LoadingActivityRunnable
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.URLUtil
import androidx.activity.addCallback
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import onboarding.classchoice.ClassChoiceFragment
import com.garrino.education.community.home.HomeActivity
import com.garrino.education.community.onboarding.OnboardingEndActivity
import app.binding.FragmentHostBinding2 as FragmentHostBinding
import dialog.AuthDialog
import app.intro.IntroFragment
import notification.IntroNotificationFragment
import app.profile.OnboardingStepFragment
import profile.RetryListener
import base.request.ErrorStatus
import base.request.SuccessState
import app.ui4.getEducationApplication
import app.onboarding.weaksubjects.WeakSubjectsChoiceFragment
import java.util.Timer
import java.util.TimerTask

/**
 * Implements AuthDialog.Listener to receive the mandatory update answer, and RetryListener so a
 * failed screen can restart the check.
 */
class LoadingActivity : AppCompatActivity(), AuthDialog.Listener, RetryListener {

    /**
     * The viewModels delegate keeps the same instance across configuration changes, which is why
     * onCreate can read a state left from before recreation.
     */
    private val viewModel: LoadingViewModel by viewModels {
        LoadingViewModel.LoadingViewModelFactory(this.getEducationApplication())
    }

    private val binding by lazy {
        FragmentHostBinding.inflate(layoutInflater)
    }
    /**
     * Set on the UI thread when the timer fires after one second; until then, states from the view
     * model are held instead of shown.
     */
    private var timerElapsed = false

    private val timer = Timer()

    /**
     * Only the latest success received before the timer fires is kept; each newer one overwrites
     * it.
     */
    private var pendingState: LoadingViewModel.LoadingState? = null

    override fun onRetry() {
        // Re-runs the whole state check, so the view model emits a new result or an error.
        requestInitialState()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.rootLayout)

        // Got to a url instead of starting the loading?
        intent.getStringExtra("url")?.let {
            // Only a URL that URLUtil accepts is opened in a viewer; an invalid or absent one
            // falls through to normal loading. finish() only schedules closing, so the rest of
            // onCreate still runs.
            if (URLUtil.isValidUrl(it)) {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(it))
                startActivity(intent)

                finish()
            }
        }

        // Back presses and the up button share navigateBack.
        onBackPressedDispatcher.addCallback {
            navigateBack()
        }

        // observe the view model
        viewModel.state.observe(this) { uiState ->
            when (uiState) {
                is ErrorStatus -> {
                    // Main loading failure, go to intro
                    handleState(LoadingViewModel.LoadingState.GoToIntro)
                }

                is base.request.LoadingState -> {
                    // Nothing
                }

                is SuccessState -> {
                    // Before the timer fires, the state is stored rather than shown, which keeps
                    // the loading screen up for about one second. For example, a result that
                    // arrives after 300 ms waits about 700 ms more.
                    if (timerElapsed) {
                        handleState(uiState.value)
                    } else {
                        pendingState = uiState.value
                    }
                }

                else -> {
                    // Do nothing
                    Unit
                }
            }
        }

        // The one-shot task runs on the Timer's background thread. It must hop to the UI thread
        // before touching timerElapsed or fragments, and the isDestroyed check skips the work if
        // the activity is already gone. Any pending state is handed to LoadingActivityRunnable.
        timer.schedule(object : TimerTask() {
            override fun run() {
                this@LoadingActivity.runOnUiThread {
                    if (!isDestroyed) {
                        timerElapsed = true
                        pendingState?.let {
                            LoadingActivityRunnable(this@LoadingActivity, it).run()
                        }
                    }
                }
            }
        }, 1000)

        // A fresh start always checks. After recreation, the retained view model is queried again
        // only when it has no state yet or ended in error. Otherwise LiveData re-delivers the last
        // success to the new observer, and it waits for the timer.
        if (savedInstanceState == null || viewModel.state.value == null || viewModel.state.value is ErrorStatus) {
            requestInitialState()
        }
    }

    fun requestInitialState() {
        viewModel.checkState()
    }

    override fun onDestroy() {
        // Cancelling keeps a task that has not yet run from firing after destruction.
        timer.cancel()
        super.onDestroy()
    }

    override fun onDialogButtonClicked(requestCode: Int, selectedButton: AuthDialog.ButtonType) {
        // Only the update dialog's request code is handled; other codes are ignored. The positive
        // button opens the store page for this package through the play_store_url format, and any
        // other button closes the activity.
        if (requestCode == UPDATE_REQUEST_CODE) {
            if (selectedButton == AuthDialog.ButtonType.POSITIVE) {
                val intent = Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse(resources.getString(R.string.play_store_url, "com.garrino.education.community"))
                )
                startActivity(intent)
            } else {
                this.finish()
            }
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        navigateBack()

        return true
    }

    /**
     * Pops the last fragment in manager order whose child back stack has entries; otherwise pops
     * the activity back stack; with nothing to pop, it finishes. Each call pops one entry.
     */
    private fun navigateBack() {
        // Pop the last child back stack that has entries first, then the activity's own back stack
        val childFragment = supportFragmentManager.fragments
            .lastOrNull { it.childFragmentManager.backStackEntryCount > 0 }

        if (childFragment != null) {
            childFragment.childFragmentManager.popBackStack()
        } else {
            if (supportFragmentManager.backStackEntryCount > 0) {
                supportFragmentManager.popBackStack()
            } else {
                finish()
            }
        }
    }

    private fun handleState(loadingState: LoadingViewModel.LoadingState) {
        // The container is made visible for every state, including End and the update dialog.
        binding.fragmentContainer.visibility = View.VISIBLE
        when (loadingState) {
            is LoadingViewModel.LoadingState.AskForNotification -> {
                binding.fragmentContainer.setBackgroundColor(getColor(R.color.black))
                replaceFragment(IntroNotificationFragment(), "IntroNotificationFragment")
            }

            is LoadingViewModel.LoadingState.ShouldUpdateApp -> {
                // A blank update text falls back to a default changelog string.
                val message = loadingState.updateText.ifBlank { getString(R.string.upgrade_mandatory_empty_changelog) }
                val title = getString(R.string.upgrade_mandatory_title)

                // Only a positive label is given and the dialog cannot be cancelled, so the answer
                // arrives through onDialogButtonClicked.
                AuthDialog.newInstance(
                    UPDATE_REQUEST_CODE,
                    title,
                    message,
                    this@LoadingActivity.getString(R.string.ok),
                    null
                ).apply {
                    isCancelable = false

                    show(this@LoadingActivity.supportFragmentManager, AuthDialog.TAG)
                }
            }

            is LoadingViewModel.LoadingState.GoToIntro -> {
                val introFragment = IntroFragment()
                replaceFragment(introFragment, IntroFragment.TAG)
            }

            is LoadingViewModel.LoadingState.GoToProfileCompletion -> {
                binding.fragmentContainer.setBackgroundColor(getColor(R.color.white))
                val profileFragment = OnboardingStepFragment()
                val arguments = Bundle().apply {
                    putBoolean("IS_ONBOARDING", true)
                }
                profileFragment.arguments = arguments
                replaceFragment(profileFragment, OnboardingStepFragment.TAG)
            }

            is LoadingViewModel.LoadingState.GoToClassChoice -> {
                val classChoiceFragment = ClassChoiceFragment()
                replaceFragment(classChoiceFragment, ClassChoiceFragment.TAG)
            }

            is LoadingViewModel.LoadingState.GoToWeakSubjects -> {
                val weakSubjectsChoiceFragment = WeakSubjectsChoiceFragment()
                replaceFragment(weakSubjectsChoiceFragment, WeakSubjectsChoiceFragment.className)
            }

            is LoadingViewModel.LoadingState.End -> {
                // Open the onboarding end if any fragment other than the intro was shown, the home activity otherwise
                val targetActivityIntent = if (supportFragmentManager.fragments.any { it !is IntroFragment }) {
                    // Example: after ClassChoiceFragment was shown, the manager's fragments
                    // include it, so OnboardingEndActivity opens. If only the intro or no fragment
                    // was ever added, HomeActivity opens with NAV_ID set to R.id.mainFragment.
                    Intent(this, OnboardingEndActivity::class.java)
                } else {
                    val navigationIntent = Intent(this, HomeActivity::class.java)
                    navigationIntent.putExtra("NAV_ID", R.id.mainFragment)
                    navigationIntent
                }
                startActivity(targetActivityIntent)

                // Finishing keeps the loading screen from staying behind the next activity.
                finish()
            }
        }
    }

    /**
     * Does nothing once the fragment manager is destroyed.
     */
    private fun replaceFragment(fragment: Fragment, tag: String) {
        (if (supportFragmentManager.isDestroyed) {
            null
        } else {
            supportFragmentManager
        })?.let {
            val list = it.fragments

            // Only the top fragment is checked. When it is the intro, the back stack is popped and
            // the new fragment replaces it without animation, with state loss allowed.
            val isIntro = list.lastOrNull() is IntroFragment

            if (isIntro) {
                it.popBackStack()
                val fragmentTransaction = it.beginTransaction().apply {
                    replace(R.id.fragmentContainer, fragment, tag)
                }
                fragmentTransaction.commitAllowingStateLoss()
            }

            if (!isIntro) {
                // A tag not yet present is added. When something is already shown, it is animated
                // and committed with commit(), which throws if called after the state was saved.
                // When the container is empty, it is added plainly with commitAllowingStateLoss.
                when (val existingFragment = it.findFragmentByTag(tag)) {
                    null -> {
                        if (list.isNotEmpty()) {
                            val fragmentTransaction = it.beginTransaction().apply {
                                setCustomAnimations(R.anim.enter_scroll_from_right, R.anim.exit_scroll_to_left,
                                    R.anim.enter_scroll_from_left, R.anim.exit_scroll_to_right)
                                replace(R.id.fragmentContainer, fragment, tag)
                                setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                            }
                            fragmentTransaction.commit()
                        } else {
                            val fragmentTransaction = it.beginTransaction().apply {
                                replace(R.id.fragmentContainer, fragment, tag)
                            }
                            fragmentTransaction.commitAllowingStateLoss()
                        }
                    }
                    else -> {
                        // A tag already present is not replaced. A profile step fragment instead
                        // rechecks completion through its own view model, and other fragments are
                        // left as they are.
                        if (existingFragment is OnboardingStepFragment) {
                            existingFragment.viewModel.checkProfileCompleted()
                        }
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Matched in onDialogButtonClicked to recognise the update dialog's answer.
         */
        private const val UPDATE_REQUEST_CODE = 9981

        /** Starts the loading anew, as a fresh task (the profile restarts it after a sign-out). */
        fun createIntent(context: android.content.Context) = Intent(context, LoadingActivity::class.java)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)

        /** Routes [activity] to the screen of [state] (LoadingActivityRunnable runs it on the UI thread). */
        @JvmStatic
        fun handleState(activity: LoadingActivity, state: LoadingViewModel.LoadingState) = activity.handleState(state)
    }
}
