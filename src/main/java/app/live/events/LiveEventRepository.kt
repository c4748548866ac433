/*
 * Fetches live events from a remote service and picks one to show. Each handle call runs on the IO
 * dispatcher and sends the current instant, local midnight, the device language and the selected
 * class's product name to the lazily built Retrofit client as filters. It turns the response into
 * LiveEvent objects and skips any entry without an end date. It then returns the event that is
 * live now, otherwise the earliest upcoming one, otherwise null.
 */
package app.live.events

import android.content.Context
import androidx.core.os.ConfigurationCompat
import app.live.events.LiveEventSource as ActionHandler
import app.auth.user.AuthHeaderInterceptor
import app.liveevent2.LiveEvent
import app.model.UserConfigRepository
import app.util2.logInfo
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Repository to fetch live events from Strapi
 */
class LiveEventRepository(
    private val context: Context,
    private val userConfigRepository: UserConfigRepository,
) : ActionHandler {
    /**
     * Built on first access, then reused by every later call.
     */
    private val apiService: LiveEventsApi by lazy {

        val okHttpClient = OkHttpClient.Builder().apply {
            // The interceptor runs on each request sent through this client.
            addInterceptor(AuthHeaderInterceptor("1865a69c41b078b4a69acd06a8413db7c772c83f64036dbdf536698853376d893fc0f9b730dac582f320d24ec57586ad10bbaf497348983c95c34d7de3362d88f37b9f2a25a55e86d72b6ff6d8e6a3ce6c6e619226c925dc369d3a9693993316052afa32dd432579475c64eab151cdaf06029f4a2471458bba9598c5b0905b29"))
        }

        Retrofit.Builder()
            .baseUrl(com.garrino.education.community.BackendAddress.of("https://strapi.example/"))
            .addConverterFactory(GsonConverterFactory.create())
            .client(okHttpClient.build())
            .build()
            .create(LiveEventsApi::class.java)
    }

    /**
     * Formats and parses in UTC with a literal Z suffix, for both the query filters and the event
     * dates in the response.
     */
    private val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault()).apply {
        timeZone = TimeZone.getTimeZone("UTC")
    }

    override suspend fun handle(): LiveEvent? {
        return withContext(Dispatchers.IO) {
            val today = dateFormat.format(Date())
            // Midnight is set in the device's time zone and then formatted in UTC, so at 14:30 in
            // a UTC+2 zone it becomes 22:00 of the previous UTC day.
            val calendar = Calendar.getInstance().apply {
                set(Calendar.HOUR_OF_DAY, 0)
                set(Calendar.MINUTE, 0)
                set(Calendar.SECOND, 0)
                set(Calendar.MILLISECOND, 0)
            }
            val startOfToday = dateFormat.format(calendar.time)

            val section = userConfigRepository.getSelectedClass()

            // The first configured language is used only if it is fr or en; any other language, or
            // none, falls back to fr. With no selected class, an empty product name is sent.
            val response = apiService.fetchLiveEvents(
                locale = (ConfigurationCompat.getLocales(context.resources.configuration)[0]?.language ?: "fr")
                    .let { if (it in SUPPORTED_LANGUAGES) it else SUPPORTED_LANGUAGES.first() },
                startDateFilter = startOfToday,
                endDateFilter = today,
                productName = section?.product?.name ?: ""
            )

            response.data.mapNotNull {
                val event = it.attributes
                val startDate = dateFormat.parse(event.startDate)
                if (startDate == null) {
                    logInfo(TAG, "Invalid date ${event.startDate} for event ${it.id}")
                    return@mapNotNull null
                }
                // An event whose end date is null is logged and dropped.
                val endDate = event.endDate?.let { date -> dateFormat.parse(date) }
                if (endDate == null) {
                    logInfo(TAG, "Missing end date ${event.endDate} for event ${it.id}")
                    return@mapNotNull null
                }
                // isLive holds when the current time lies between start and end, both ends
                // included.
                LiveEvent(
                    id = it.id,
                    title = event.title,
                    startDate = startDate,
                    endDate = endDate!!,
                    youtubeId = event.youtubeId?.takeIf { it.isNotEmpty() }?.let { id ->
                        if (id.startsWith("http")) {
                            // A value starting with http is kept as the full link, any other
                            // non-empty value is taken as a channel id and added to the YouTube
                            // channel address, and null or empty gives null.
                            id
                        } else {
                            "https://www.youtube.com/channel/$id"
                        }
                    },
                    twitchId = event.twitchId?.takeIf { it.isNotEmpty() }?.let { id ->
                        if (id.startsWith("http")) {
                            // The same rule applies here, with a bare value added to the Twitch
                            // address.
                            id
                        } else {
                            "https://www.twitch.tv/$id"
                        }
                    },
                    isLive = Date().let { now -> now in startDate..endDate }
                )
            }.let { events ->
                // Prefer the event currently live, otherwise the earliest upcoming one
                val now = Date()
                val currentEvent = events.firstOrNull { it.isLive }
                // If nothing is live and events start in 3 hours and in 1 hour, the 1-hour one is
                // returned; if every event has already ended, the result is null.
                val nextEventExists = events.any { it.startDate.after(now) }
                if(events.isEmpty()) null
                else if (currentEvent != null) currentEvent
                else if (nextEventExists) events.filter { it.startDate.after(now) }.minBy { it.startDate }
                else null
            }
        }
    }

    companion object {
        private val TAG = LiveEventRepository::class.java.simpleName

        /**
         * The first entry doubles as the fallback language.
         */
        private val SUPPORTED_LANGUAGES = listOf(
            "fr", "en"
        )
    }
}
