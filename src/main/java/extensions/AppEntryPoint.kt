package extensions

import androidx.fragment.app.Fragment
import app.profile.ProfileRepository
import app.ui4.applicationOf
import com.garrino.education.community.EducationApplication

/** The application's repositories, as a screen reaches them. */
class AppEntryPoint(private val application: EducationApplication) {
    /** The signed-in user's profile store (profile completion). */
    fun userRepository(): ProfileRepository = application.userDataStore
}

/** The entry point of the application this fragment is attached to. */
fun Fragment.appEntryPoint(): AppEntryPoint = AppEntryPoint(applicationOf)
