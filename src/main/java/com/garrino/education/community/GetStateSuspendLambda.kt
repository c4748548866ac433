/*
 * Decides where the loading step leads. It fetches update info once and caches it on the view
 * model. It then checks, in order, the notification permission, a pending app update,
 * connectivity, profile completion, section choice and weak-subject choice, and returns the first
 * state that applies, or End.
 */
package com.garrino.education.community

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import compat.PermissionCompat
import forms.FormViewModel
import java.net.UnknownHostException
import app.util2.logThrowable

internal suspend fun LoadingViewModel.getState(): LoadingViewModel.LoadingState {
    val isInTestMode = FormViewModel.isTestMode(getApplication())
    // A failed fetch leaves updateInfo null, so the next call tries again; a successful result is
    // kept and not fetched again.
    if (updateInfo == null) {
        try {
            updateInfo = updateAppUseCase.repository.getUpdateApp()
        } catch (
            @Suppress(
                                 "TooGenericExceptionCaught"

                        ) e: Throwable) {
            // Unknown-host failures are dropped without logging; any other failure is logged, and
            // all are swallowed.
            if (e !is UnknownHostException) {
                logThrowable("LoadingViewModel", e, false)
            }
        }
    }

    // Below Android 13 no runtime request exists for this permission, so the value is false.
    val shouldAskForNotification =
        Build.VERSION.SDK_INT >=
            Build.VERSION_CODES.TIRAMISU &&
            PermissionCompat.checkSelfPermission(
                getApplication(),
                Manifest.permission.POST_NOTIFICATIONS,
            ) != PackageManager.PERMISSION_GRANTED

    // In test mode the notification prompt is skipped.
    return if (!isInTestMode && shouldAskForNotification) {
        LoadingViewModel.LoadingState.AskForNotification
    } else {
        updateInfo
            ?.takeIf { it.buildVersion > 68 }
            ?.let {
                LoadingViewModel.LoadingState.ShouldUpdateApp(
                    it.updateText,
                )
            }
            ?: when {
                // Offline users go to the intro even when their profile is complete.
                !isConnectedUseCase.repository.isConnected() ->
                    LoadingViewModel.LoadingState.GoToIntro
                // A true stored flag skips checkProfileCompleted; both paths then run the same
                // section and weak-subject checks.
                profileCompleted ->
                    when {
                        getSectionUseCase.repository.getSection() == null ->
                            LoadingViewModel.LoadingState.GoToClassChoice
                        !hasChosenWeakSubjectsUseCase.repository
                            .hasChosenWeakSubjects() ->
                            LoadingViewModel.LoadingState.GoToWeakSubjects
                        else -> LoadingViewModel.LoadingState.End
                    }
                !checkProfileCompleted() ->
                    LoadingViewModel.LoadingState.GoToProfileCompletion
                getSectionUseCase.repository.getSection() == null ->
                    LoadingViewModel.LoadingState.GoToClassChoice
                !hasChosenWeakSubjectsUseCase.repository.hasChosenWeakSubjects() ->
                    LoadingViewModel.LoadingState.GoToWeakSubjects
                else -> LoadingViewModel.LoadingState.End
            }
    }
}
