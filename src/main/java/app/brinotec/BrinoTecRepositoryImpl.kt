package app.brinotec

import app.offer.BrinoTecRepository
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The pro offer's server: the service list and the contact form, both under one base URL. The
 * Retrofit clients are built on first use.
 */
class BrinoTecRepositoryImpl : BrinoTecRepository {

    private val retrofit by lazy {
        Retrofit.Builder()
            .baseUrl(com.garrino.education.community.BackendAddress.of("https://mobile-assets.example/education/"))
            .addConverterFactory(GsonConverterFactory.create())
            .client(OkHttpClient.Builder().build())
            .build()
    }

    val contactApi: Lazy<BrinoTecContactApi> = lazy { retrofit.create(BrinoTecContactApi::class.java) }

    val servicesApi: Lazy<BrinoTecServicesApi> = lazy { retrofit.create(BrinoTecServicesApi::class.java) }

    override suspend fun getServiceList(): List<String> = BrinoTecServiceListFetch(this)()

    companion object {
        /** The one repository of the process, as the pro offer screens share it. */
        val instance: BrinoTecRepositoryImpl by lazy { BrinoTecRepositoryImpl() }
    }
}
