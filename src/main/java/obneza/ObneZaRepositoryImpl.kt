/*
 * Fetches the product info JSON and maps it into the domain ObneZaInfo. The Retrofit API, with a
 * default OkHttp client and a Gson converter, is built on the first getPassInfo call. Each call
 * then fetches the file and maps its five product entries through mapDigiPassProduct. Request and
 * mapping failures are not caught here and reach the caller.
 */
package obneza

import android.content.Context
import retrofit2.converter.gson.GsonConverterFactory as JsonConverterFactory
import obneza.domain.ObneZaRepository
import obneza.domain.model.ObneZaInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import mapping.mapDigiPassProduct
import okhttp3.OkHttpClient
import retrofit2.Retrofit

class ObneZaRepositoryImpl(context: Context) : ObneZaRepository {
    /**
     * Kotlin's default lazy is synchronized, so concurrent first calls still build only one client
     * and API.
     */
    val apiLazy = lazy {
        val client = OkHttpClient.Builder()
            .build()
        val retrofit = Retrofit.Builder()
            .baseUrl(com.garrino.education.community.BackendAddress.of("https://mobile-assets.example/ApplicationsMobiles/PassPremium/"))
            .addConverterFactory(JsonConverterFactory.create())
            .client(client)
            .build()
        retrofit.create(ObneZaApi::class.java)
    }

    override suspend fun getPassInfo(): ObneZaInfo {
        // On Dispatchers.IO, so the first call also builds the client off the caller's thread.
        return withContext(Dispatchers.IO) {
            val obneZaInfo = apiLazy.value.requestPassInfo()
            ObneZaInfo(
                education = mapDigiPassProduct(obneZaInfo.education),
                orientation = mapDigiPassProduct(obneZaInfo.orientation),
                code = mapDigiPassProduct(obneZaInfo.code),
                languages = mapDigiPassProduct(obneZaInfo.languages),
                prepa = mapDigiPassProduct(obneZaInfo.prepa)
            )
        }
    }
}
