package quiz2

import quiz.storage.UserDatabaseProvider

/**
 * The dependencies a quiz repository holds: its "user" database provider.
 */
object EntryPoint {
    fun dependencies(repository: QuizRepositoryImpl): UserDatabaseProvider = repository.databaseLazy.value
}
