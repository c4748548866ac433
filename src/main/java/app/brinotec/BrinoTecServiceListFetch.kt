/*
 * Fetches the list of service names through the repository's services API.
 */
package app.brinotec

class BrinoTecServiceListFetch(
    private val repository: BrinoTecRepositoryImpl,
) {

    suspend operator fun invoke(): List<String> =
        repository.servicesApi.value.fetchServices()
}
