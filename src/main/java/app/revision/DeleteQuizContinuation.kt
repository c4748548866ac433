/*
 * Suspend function object that deletes a quiz's offline media through the view model, then returns
 * that quiz id.
 */
package app.revision

class DeleteQuizContinuation(
    private val viewModel: DownloadQuizViewModel,
    private val quizId: String,
) : suspend () -> String {
    override suspend fun invoke(): String {
        viewModel.deleteContentMedia(quizId)
        return quizId
    }
}
