/*
 * Fetches the forced-update data and returns it as an UpdateApp holding the Android version and
 * the update text.
 */
package app.updatecheck

import app.callbacks.UpdateApp
import com.garrino.education.community.data.updateapp.UpdateAppRepositoryImpl
import okhttp3.OkHttpClient
import retrofit2.Retrofit

class UpdateAppFetcher(private val repository: UpdateAppRepositoryImpl) {

    suspend fun getUpdateApp(): UpdateApp {

        // Every call builds a new Retrofit instance and OkHttp client, with Gson converting the
        // JSON response.
        val updateApi: UpdateAppApi = Retrofit.Builder()
            .baseUrl(com.garrino.education.community.BackendAddress.of("https://mobile-assets.example/ApplicationsMobiles/MiseAJourForcee/"))
            .addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create())
            .client(
                OkHttpClient.Builder().build()
            ).build().create(UpdateAppApi::class.java)

        // HTTP, network and parsing errors are thrown from here to the caller.
        val updateApp = updateApi.fetchForcedUpdate()
        return UpdateApp(updateApp.updateAppData.androidVersion, updateApp.updateAppData.updateText)
    }
}
