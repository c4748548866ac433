package community.quizlist

import kotlin.jvm.functions.Function0

/**
 * A Function0, so it can be passed where a () -> Unit is expected.
 */
internal class LoadQuizListAction(private val owner: ChapterQuizFragment) : Function0<Unit> {
    override fun invoke() {
        with(owner) {
            // Builds new state and callback objects on every invoke.
            quizViewModel.loadQuizList(DeleteCurrentState(quizViewModel, chapterId), LoadQuizListCallback(quizViewModel))
        }
    }
}
