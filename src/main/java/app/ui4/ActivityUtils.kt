package app.ui4

import android.app.Activity
import com.garrino.education.community.EducationApplication

/** The activity helpers under the name the quiz screen calls them by. */
object ActivityUtils {

    fun getEducationApplication(activity: Activity): EducationApplication =
        activity.getEducationApplication()

    /** Shows [message] in a snackbar over the activity. */
    fun showMessage(activity: Activity, message: String) {
        activity.showSnackbar(message)
    }
}
