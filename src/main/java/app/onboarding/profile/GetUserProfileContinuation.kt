package app.onboarding.profile

/**
 * Loads the user profile through the repository and keeps it in the view model.
 */
private suspend fun ProfileCompletionViewModel.getUserProfile() {
    // Replaces any profile already held, so edits made on it are lost.
    profile = userRepositoryProvider.userRepository.getProfile(
        forceRefresh = false,
    )
}

/**
 * The load as a request the view model runs (load, submitForm); [completion] is unused.
 */
class GetUserProfileContinuation(
    private val viewModel: ProfileCompletionViewModel,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
) : suspend () -> Any {
    override suspend fun invoke(): Any = viewModel.getUserProfile()
}

/** The load task, under the name the form uses. */
typealias FormTask = GetUserProfileContinuation
