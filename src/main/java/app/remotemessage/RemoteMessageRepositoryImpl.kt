/*
 * Fetches an urgent message over HTTP and returns it at most once per version. The last returned
 * version is stored in private shared preferences. The preferences and the Retrofit client are
 * both created lazily on first use, and the fetch runs on the IO dispatcher.
 */
package app.remotemessage

import android.content.Context
import android.content.SharedPreferences
import kotlinx.coroutines.withContext
import remote.message.RemoteMessage
import remote.message.RemoteMessageRepository
import kotlinx.coroutines.Dispatchers

class RemoteMessageRepositoryImpl(
    private val context: Context
) : RemoteMessageRepository {

    private val sharedPreferences: SharedPreferences by lazy {
        context.getSharedPreferences(PREFERENCES_REMOTE_MESSAGE, Context.MODE_PRIVATE)
    }

    private val remoteMessageApi: RemoteMessageApi by lazy {
        retrofit2.Retrofit.Builder().apply {
            baseUrl(com.garrino.education.community.BackendAddress.of("https://mobile-assets.example/urgent-notifications/"))
            addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create())
            // HTTP client built from a default client builder
            client(okhttp3.OkHttpClient.Builder().build())
        }
            .build()
            .create(RemoteMessageApi::class.java)
    }

    /*
     * GET
     */
    override suspend fun getRemoteMessage(): RemoteMessage? = withContext(Dispatchers.IO) {
        // A failing request throws to the caller before the preferences are touched, so the stored
        // version stays unchanged.
        val remoteMessageEntity = remoteMessageApi.getRemoteMessage().remoteMessage
        // The message is returned only if it exists, has a version above the stored one, has
        // display enabled and has a non-blank title or message. The stored value is -1 when
        // nothing is saved, so version 0 passes the first time. With 3 stored, version 3 is
        // skipped and version 4 is shown.
        if (remoteMessageEntity != null &&
            sharedPreferences.getInt(LAST_REMOTE_MESSAGE_DISPLAYED, -1) < remoteMessageEntity.version &&
            remoteMessageEntity.shouldDisplayMessage &&
            (!remoteMessageEntity.message.isNullOrBlank() || !remoteMessageEntity.title.isNullOrBlank())
        ) {
            // The version is recorded before returning, so a later call skips this same message;
            // apply writes the change asynchronously.
            sharedPreferences.edit()
                .putInt(LAST_REMOTE_MESSAGE_DISPLAYED, remoteMessageEntity.version)
                .apply()
            // A null message becomes an empty string, while the title is passed on as is and may
            // be null or blank.
            return@withContext RemoteMessage(
                title = remoteMessageEntity.title,
                message = remoteMessageEntity.message.orEmpty()
            )
        }
        return@withContext null
    }

    companion object {
        private const val PREFERENCES_REMOTE_MESSAGE = "PREFERENCES_REMOTE_MESSAGE"
        private const val LAST_REMOTE_MESSAGE_DISPLAYED = "LAST_REMOTE_MESSAGE_DISPLAYED"
    }
}
