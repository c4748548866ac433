/*
 * Retrofit GET that streams the body of whatever URL it is given.
 */
package app.file

import okhttp3.ResponseBody
import retrofit2.http.GET
import retrofit2.http.Url

interface FileApi {

    @GET
    suspend fun downloadFile(@Url fileUrl: String): ResponseBody

}
