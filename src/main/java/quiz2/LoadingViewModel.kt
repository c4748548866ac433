package quiz2

/**
 * The quiz repository under the name the result and quiz-done functions give it.
 */
typealias LoadingViewModel = QuizRepositoryImpl
