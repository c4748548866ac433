package app.offer

/**
 * Source of the pro offer's data: the services a partner can ask about.
 */
interface BrinoTecRepository {
    suspend fun getServiceList(): List<String>
}
