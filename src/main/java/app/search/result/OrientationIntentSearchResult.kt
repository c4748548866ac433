/*
 * Pairs two string lists, one of diplomas and one of jobs.
 */
package app.search.result

data class OrientationIntentSearchResult (
    val diplomaList: List<String>,
    val jobList: List<String>
        )
