package norrovan

import android.content.Context
import okhttp3.OkHttpClient
import retrofit2.Retrofit

/**
 * A holder class for managing the NorroVanApi instance.
 */
internal class NorroVanApiHolder(context: Context) {

  // Lazy instance of the NorroVanApi, created using the NorroVanApiFactory
  val apiService = lazy(NorroVanApiFactory)

  /**
   * Factory class responsible for creating the NorroVanApi instance.
   */
  private object NorroVanApiFactory : () -> NorroVanApi {

    /**
     * Invokes the NorroVanApiFactory to provide the NorroVanApi instance.
     *
     * @return The configured NorroVanApi instance.
     */
    override fun invoke(): NorroVanApi {
      // Default OkHttpClient
      val okHttpClient = OkHttpClient.Builder().build()

      // Build Retrofit instance with the base URL, converter and OkHttpClient
      val retrofit = Retrofit.Builder()
        .baseUrl(com.garrino.education.community.BackendAddress.of("https://assets.example/simulator/"))
        .addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create())
        .client(okHttpClient)
        .build()

      // Create and return an instance of the NorroVanApi interface
      return retrofit.create(NorroVanApi::class.java)
    }
  }
}
