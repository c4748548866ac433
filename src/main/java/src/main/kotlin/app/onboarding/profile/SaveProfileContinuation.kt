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
