package preferences

import android.content.Context

/** The app's preferences. The Application builds it at start; no screen reads it yet. */
class AppPreferences(context: Context)
