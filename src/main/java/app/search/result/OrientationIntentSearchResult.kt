package app.search.result

/**
 * Diplomas and jobs returned together for one orientation search.
 */
data class OrientationIntentSearchResult (
    val diplomaList: ArrayList<DiplomaHeader>,
    val jobList: List<Job>
        )
