package app.profile

/**
 * Action de suppression de tous les médias téléchargés.
 */
class DeleteDownloadedContentsAction(val viewModel: ProfileViewModel) : suspend () -> Unit {

    /**
     * Removes every downloaded medium at once and posts nothing to the ViewModel.
     */
    override suspend fun invoke() {
        viewModel.deleteAllMedia.repository.deleteAllMedia()
    }
}
