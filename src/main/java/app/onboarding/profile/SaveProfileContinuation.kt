package app.onboarding.profile

/**
 * Saves the loaded profile through the save use case.
 */
private suspend fun ProfileCompletionViewModel.saveProfile() {
    // Throws IllegalStateException when no profile was loaded before saving.
    saveUseCase.save(
        profile = profile ?: error("No profile to save"),
    )
}

/**
 * The save as a request the view model runs (save); [completion] is unused.
 */
class SaveProfileContinuation(
    private val viewModel: ProfileCompletionViewModel,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
) : suspend () -> Any {
    override suspend fun invoke(): Any = viewModel.saveProfile()
}
