package helper

import android.content.Context
import com.garrino.education.community.R

/** True on tablet layouts (R.bool.is_tablet). */
val Context.isTablet: Boolean
    get() = resources.getBoolean(R.bool.is_tablet)
