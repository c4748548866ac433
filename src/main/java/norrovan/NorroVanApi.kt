package norrovan

import com.garrino.education.community.data.norrovan.NorroVanEntity
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Url

/**
 * Retrofit interface for fetching grade simulator data from the specified URL.
 */
internal interface NorroVanApi {

  /**
   * Fetches grade simulator data from the specified URL.
   *
   * @param url The URL of the grade simulator data endpoint.
   * @return A NorroVanEntity containing the fetched data.
   */
  @GET
  @Headers("Content-Type: application/json")
  suspend fun fetchNorroVan(@Url url: String): NorroVanEntity
}
