package app.ui4

import android.content.Context
import androidx.fragment.app.Fragment
import com.garrino.education.community.EducationApplication

/** The recent searches, newest first, stored newline-joined under RECENT_SEARCHES. */
fun Context.getRecentSearches(): List<String> =
    getSharedPreferences("PREFERENCES", Context.MODE_PRIVATE)
        .getString("RECENT_SEARCHES", null)
        ?.split("\n")
        ?.filter { it.isNotBlank() }
        ?: emptyList()

/** The application of an attached fragment. */
fun Fragment.requireApplicationCached(): EducationApplication = applicationOf

/** The recent searches, as the search list reads them. */
object FormViewModel {
    fun getRecentSearches(context: Context): List<String> = context.getRecentSearches()
}
