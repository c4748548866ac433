package listeners

import android.app.Activity
import android.os.Build
import androidx.annotation.RequiresApi
import com.garrino.education.community.R

/**
 * The structure list's own transitions on API 34 and later (overrideActivityTransition), the same
 * animations as the overridePendingTransition calls used before: the screen slides in from the
 * right when it opens and slides out to the left when it closes.
 */
@RequiresApi(Build.VERSION_CODES.UPSIDE_DOWN_CAKE)
fun Activity.open() =
    overrideActivityTransition(Activity.OVERRIDE_TRANSITION_OPEN, R.anim.slide_in_right, R.anim.no_animation)

@RequiresApi(Build.VERSION_CODES.UPSIDE_DOWN_CAKE)
fun Activity.close() =
    overrideActivityTransition(Activity.OVERRIDE_TRANSITION_CLOSE, R.anim.no_animation, R.anim.slide_out_left)
