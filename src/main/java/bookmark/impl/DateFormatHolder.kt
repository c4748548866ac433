package bookmark.impl

import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

/** The format of the dates the API sends (createdAt of a quiz history item), in UTC. */
object DateFormatHolder {
    fun create(): SimpleDateFormat =
        SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }
}
