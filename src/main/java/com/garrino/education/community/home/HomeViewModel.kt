/*
 * Runs the home screen's startup checks as coroutines in viewModelScope and reports their outcomes
 * through LiveData wrapped in Result: a subscription problem, a remote message, and whether the
 * structure list should open. Client switches and the structure list check are coordinated by four
 * flags. A check requested during a switch waits until the switch ends. A switch requested during
 * a check is queued and applied when the check finishes, and only the latest queued request is
 * kept.
 */
package com.garrino.education.community.home

import premium.PremiumStatusUseCase
import premium.UserAccessUseCase
import android.app.Activity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import base.request.BaseViewModel
import base.Result
import app.premium.billing.BillingService
import client.ChangeClientIfConnectedUseCase
import com.garrino.education.community.EducationApplication
import kotlinx.coroutines.launch
import app.orientation.OrientationSyncUseCase
import remote.message.RemoteMessage
import remote.message.RemoteRepositoryHolder

class HomeViewModel(
    application: EducationApplication,
    private val billingService: BillingService,
    private val getRole: UserAccessUseCase,
    private val acknowledgeMissedPurchases: PremiumStatusUseCase,
    private val getRemoteMessage: RemoteRepositoryHolder,
    private val changeClientIfConnected: ChangeClientIfConnectedUseCase,
    private val shouldShowStructureListAtStart: OrientationSyncUseCase,
) : BaseViewModel(application) {

    /**
     * True while loadStructureListOnStart awaits its answer; updateClient then only records the
     * request.
     */
    private var deferUpdates = false
    /**
     * True from launch until execute returns or throws; checkStructureListOnStart sets
     * reloadPending instead of launching meanwhile.
     */
    private var clientUpdating = false
    /**
     * Latest switch requested while deferred, null meaning none; true followed by false leaves
     * false.
     */
    private var queuedClientState: Boolean? = null
    /**
     * Set when a structure list check arrives mid-switch; the switch's coroutine clears it and
     * runs the check afterwards.
     */
    private var reloadPending = false

    private val _subscriptionDialogRequest = MutableLiveData<Result<Unit>>()
    val subscriptionDialogRequest: LiveData<Result<Unit>> = _subscriptionDialogRequest
    private val _remoteMessage = MutableLiveData<Result<RemoteMessage>>()
    val remoteMessage: LiveData<Result<RemoteMessage>> = _remoteMessage
    private val _structureRequest = MutableLiveData<Result<Boolean>>()
    val structureRequest: LiveData<Result<Boolean>> = _structureRequest

    /**
     * The activity passes true only when it opens the feed tab for a non-primary user.
     */
    fun updateClient(simulate: Boolean) {
        if (deferUpdates) {
            queuedClientState = simulate
        } else {
            clientUpdating = true
            viewModelScope.launch(createExceptionHandler()) {
                try {
                    changeClientIfConnected.execute(simulate)
                } finally {
                    clientUpdating = false
                }
                // Le contrôle de la liste des structures attendait la fin du changement de client
                if (reloadPending) {
                    reloadPending = false
                    viewModelScope.launch(createExceptionHandler()) { loadStructureListOnStart() }
                }
            }
        }
    }

    fun checkSubscriptions(activity: Activity) {
        viewModelScope.launch(createExceptionHandler()) {
            // A value is posted only when there is an issue, so the observer sees nothing
            // otherwise.
            if (billingService.hasSubscriptionIssue(activity)) {
                _subscriptionDialogRequest.value = Result(Unit)
            }
        }
    }

    fun checkStructureListOnStart() {
        if (clientUpdating) {
            reloadPending = true
        } else {
            viewModelScope.launch(createExceptionHandler()) { loadStructureListOnStart() }
        }
    }

    fun checkPurchases() {
        viewModelScope.launch(createExceptionHandler()) {
            val missedPurchases = billingService.checkMissedPurchases()

            acknowledgeMissedPurchases.execute(missedPurchases)
        }
    }

    fun checkRemoteMessage() {
        viewModelScope.launch(createExceptionHandler()) {
            // Null means no message, and the LiveData then keeps whatever it held before.
            val remoteMessage = getRemoteMessage()

            if (remoteMessage != null) {
                _remoteMessage.value = Result(remoteMessage)
            }
        }
    }

    /** After the profile is completed: checks again whether the school structure list is due. */
    fun refreshHomeState() {
        checkStructureListOnStart()
    }

    private suspend fun loadStructureListOnStart() {
        // Raised around the suspend call so that a tab change meanwhile is queued rather than
        // switched; finally lowers it even if the use case throws.
        deferUpdates = true
        try {
            _structureRequest.value = Result(shouldShowStructureListAtStart())
        } finally {
            deferUpdates = false
        }

        // Applique le changement de client demandé pendant le contrôle
        val client = queuedClientState
        // Cleared before calling updateClient, which now sees deferUpdates false and launches the
        // switch instead of queuing it again.
        queuedClientState = null
        if (client != null) {
            updateClient(simulate = client)
        }
    }

    /**
     * Wraps each repository of the application in a new use case; the activity's viewModels
     * delegate requests HomeViewModel, which is what the unchecked cast assumes.
     */
    class HomeViewModelFactory(private val application: EducationApplication) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return HomeViewModel(
                application,
                application.billingService,
                UserAccessUseCase(application.userRepository),
                PremiumStatusUseCase(application.premiumRepository),
                RemoteRepositoryHolder(application.remoteMessageRepository),
                ChangeClientIfConnectedUseCase(application.userRepository),
                OrientationSyncUseCase(application.contentIndex),
            ) as T
        }
    }
}
