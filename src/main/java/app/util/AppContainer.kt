package app.util

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import app.ui4.getEducationApplication
import app.ui4.replaceFragment
import com.garrino.education.community.EducationApplication

/** The application that holds the repositories; the fragment must be attached. */
fun Fragment.appContainer(): EducationApplication = requireActivity().getEducationApplication()

/** Shows the fragment in the activity's container under the tag. */
fun AppCompatActivity.showFragment(fragment: Fragment, tag: String) = replaceFragment(fragment, tag)
