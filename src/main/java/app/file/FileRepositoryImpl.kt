/*
 * Serves FileRepository by running ImageSaver or PdfDownloader on the IO dispatcher; both reach
 * the lazily built Retrofit API and the Context through this instance.
 */
package app.file

import android.content.Context
import data.file.FileRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import retrofit2.Retrofit

class FileRepositoryImpl(val context: Context): FileRepository {

    /**
     * Lazy holder built on the first .value access; an absolute URL passed to downloadFile
     * overrides this base URL.
     */
    val api = lazy {
        Retrofit.Builder()
            .baseUrl("https://www.portal.example")
            .addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create())
            .client(OkHttpClient.Builder()
                .build()
            )
            .build()
            .create(FileApi::class.java)
    }

    override suspend fun saveImageToGallery(path: String) {
        withContext(Dispatchers.IO) {
            ImageSaver(this@FileRepositoryImpl, path).save()
        }
    }

    /**
     * Returns the cached PDF path that PdfDownloader yields, or rethrows its exception.
     */
    override suspend fun downloadPdf(fileName: String, url: String): String {
        return withContext(Dispatchers.IO) {
            PdfDownloader(this@FileRepositoryImpl, url, fileName).download()
        }
    }

}
