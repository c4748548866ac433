/*
 * Calls the view model's changeClientIfConnectedUseCase with false from a suspending context.
 */
package app.profile

suspend fun updateClientIfConnectedCoroutine(viewModel: ProfileViewModel) {
    viewModel.changeClientIfConnectedUseCase(false)
}
