package com.garrino.education.community

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import connectivity.IsConnectedUseCase
import app.util2.logException
import base.request.BaseViewModel
import base.request.ErrorStatus
import base.request.SuccessState
import base.request.UiState
import app.callbacks.UpdateApp
import app.callbacks.UpdateAppHolder
import user.usecase.UserRepositoryWrapper
import app.userconfig.ClearUserConfigUseCase
import app.userconfig.GetUserConfigUseCase
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import kotlin.coroutines.cancellation.CancellationException

class LoadingViewModel(
    app: EducationApplication,
    private val getUpdateApp: UpdateAppHolder,
    private val isConnected: IsConnectedUseCase,
    private val getSection: GetUserConfigUseCase,
    private val hasChosenWeakSubjects: ClearUserConfigUseCase,
    private val isUserProfileCompleted: UserRepositoryWrapper
) : BaseViewModel(app) {

    fun checkState() {
        // Mandatory update first, then the first onboarding step still missing
        executeWithStatusUpdate({
            // Kept on the view model so it can be read after the check.
            val update = getUpdateApp()
            updateInfo = update
            // The first matching condition wins. A pending update is shown even offline, and an
            // offline user without one goes to the intro before any profile call.
            val loadingState = when {
                update != null && update.buildVersion > 68 -> LoadingState.ShouldUpdateApp(update.updateText)
                !isConnected() -> LoadingState.GoToIntro
                !checkProfileCompleted() -> LoadingState.GoToProfileCompletion
                getSection() == null -> LoadingState.GoToClassChoice
                !hasChosenWeakSubjects() -> LoadingState.GoToWeakSubjects
                else -> LoadingState.End
            }
            // postValue can be called from any thread; observers get the value on the main thread.
            loadingState
        },
        // Each status is forwarded as it is: loading, the routing result, or an error. The activity
        // maps an error to the intro, and it triggers a new check after recreation.
        StateForwardLambda(this))
    }

    /**
     * Only rethrows cancellation. On failure it returns true so loading continues; unknown host and timeout
     * errors are not logged, other errors are.
     */
    suspend fun checkProfileCompleted(): Boolean {
        return try {
            profileCompleted = isUserProfileCompleted.isProfileCompleted()
            profileCompleted
        } catch (e: Throwable) {
            when (e) {
                is CancellationException -> throw e
                is UnknownHostException, is SocketTimeoutException -> {
                    // Do nothing
                }
                else -> {
                    logException("LoadingViewModel", "Could not get profile completion", e, false)
                }
            }

            // Consider it was completed to not interrupt the loading process
            true
        }
    }

    internal val mutableState =
        MutableLiveData<UiState<LoadingState>>()
    val state = mutableState as LiveData<UiState<LoadingState>>
    var updateInfo: UpdateApp? = null
    /**
     * Stays false until a check succeeds and is left unchanged on failure.
     */
    var profileCompleted: Boolean = false

    sealed class LoadingState {
        data object AskForNotification : LoadingState()
        data object GoToIntro : LoadingState()
        data object GoToProfileCompletion : LoadingState()
        data object GoToClassChoice : LoadingState()
        data object GoToWeakSubjects : LoadingState()
        data object End : LoadingState()
        data class ShouldUpdateApp(val updateText: String) : LoadingState()
    }

    companion object {
        /**
         * The situation statuses that come with the list of domains and sectors in the profile:
         * those whose situation names a field of study or of work.
         */
        val statusSlugs = listOf("student", "professional", "job-seeker")
    }

    class LoadingViewModelFactory(val app: EducationApplication) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Always builds a LoadingViewModel, whatever modelClass is asked for.
            @Suppress("UNCHECKED_CAST")
            return LoadingViewModel(
                app,
                UpdateAppHolder(app.updateRepository),
                IsConnectedUseCase(app.userRepository),
                GetUserConfigUseCase(app.userConfigRepository),
                ClearUserConfigUseCase(app.userConfigRepository),
                UserRepositoryWrapper(app.userDataStore)
            ) as T
        }
    }
}
