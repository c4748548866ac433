/*
 * Looks up orientation data from a remote JSON service built with Retrofit and Gson: the diploma
 * names suggested for a domain slug, and the orientation level name for a level and diploma. The
 * service is created on first use and reused after that, and each lookup downloads a full list and
 * filters it locally.
 */
package orientation

import okhttp3.OkHttpClient
import retrofit2.Retrofit

internal class OrientationRepository {

    private val service = lazy {
        val clientBuilder = OkHttpClient.Builder()
        val retrofitBuilder = Retrofit.Builder()
        retrofitBuilder.baseUrl(com.garrino.education.community.BackendAddress.of("https://static-files.example/mobile-apps/orientation/"))
        retrofitBuilder.addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create())
        retrofitBuilder.client(clientBuilder.build())
        retrofitBuilder.build().create(OrientationApi::class.java)
    }

    suspend fun getDiplomaNames(domainSlug: String?): List<String> {
        // A null slug returns an empty list without any network call.
        if (domainSlug == null) return emptyList()
        val suggestionInfo = service.value.getDomainSuggestions().find { it.domainSlug == domainSlug }
        return suggestionInfo?.suggestionList?.map { it.name }.orEmpty()
    }

    suspend fun getLevelName(lilsisLevel: String, lilsisDiploma: String?): String? {
        val levelMappings = service.value.getLevelMappings().filter { it.lilsisLevel == lilsisLevel }
        var levelMapping = levelMappings.find { it.lilsisDiploma == lilsisDiploma }
        // Fall back to the mapping that applies to any diploma of this level
        if (levelMapping == null) levelMapping = levelMappings.find { it.lilsisDiploma == null }
        return levelMapping?.orientationLevel
    }
}
