package orientation

import com.garrino.education.community.data.orientation.model.DomainSuggestionInfoData
import com.garrino.education.community.data.orientation.model.LevelMappingData
import retrofit2.http.GET

/**
 * Static orientation files, resolved against the repository's base URL. The file names are not
 * in the code that calls this; they are named after the data they hold.
 */
internal interface OrientationApi {
    @GET("domain_suggestions.json")
    suspend fun getDomainSuggestions(): List<DomainSuggestionInfoData>

    @GET("level_mappings.json")
    suspend fun getLevelMappings(): List<LevelMappingData>
}
