package app.search.model

/** Searches lessons, quizzes and past papers; results come best first. */
interface SearchRepository {
    suspend fun search(query: String): List<SearchResult>
}
