package utils

import android.content.Context

/** How many times the home screen has started, as HomeActivity counts it in "PREFERENCES". */
fun getAppStartCount(context: Context): Int =
    context.getSharedPreferences("PREFERENCES", Context.MODE_PRIVATE).getInt("APP_START_COUNT", 0)
