/*
 * Retrofit interface with one suspending GET of a JSON file that yields the wrapper entity.
 */
package app.remotemessage

import com.garrino.education.community.data.remotemessage.RemoteMessageWrapperEntity
import retrofit2.http.GET

internal interface RemoteMessageApi {

    @GET("urgent_push_notification.json")
    suspend fun getRemoteMessage(): RemoteMessageWrapperEntity
}
