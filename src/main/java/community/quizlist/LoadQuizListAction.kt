/*
 * Loads the owner fragment's quiz list for its chapter when invoked.
 */
package community.quizlist

internal class LoadQuizListAction(private val owner: ChapterQuizFragment) : Function0<Unit> {
    override fun invoke() {
        with(owner) {
            quizViewModel.loadQuizList(chapterId)
        }
    }
}
