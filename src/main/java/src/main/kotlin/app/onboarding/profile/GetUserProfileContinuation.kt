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
