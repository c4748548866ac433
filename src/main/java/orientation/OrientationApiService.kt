package orientation

import com.garrino.education.community.BackendAddress
import com.garrino.education.community.data.orientation.model.CityAutoCompleteItem
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * The city autocomplete service: cities whose name ("nom") matches the typed text, at most
 * `limit` of them, ranked by the given field (the repository passes "population").
 */
class OrientationApiService {

    /** Created on first use, like the static-files service of OrientationRepository. */
    val service: CityApi by lazy {
        Retrofit.Builder()
            .baseUrl(BackendAddress.of("https://city-autocomplete.example/"))
            .addConverterFactory(GsonConverterFactory.create())
            .client(OkHttpClient.Builder().build())
            .build()
            .create(CityApi::class.java)
    }

    interface CityApi {
        @GET("communes")
        suspend fun search(
            @Query("nom") query: String,
            @Query("limit") limit: Int,
            @Query("boost") boost: String,
        ): List<CityAutoCompleteItem>
    }
}
