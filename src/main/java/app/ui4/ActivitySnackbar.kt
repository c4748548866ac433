package app.ui4

import android.app.Activity

/** The snackbar of an activity, in the form the lesson screen calls it: the activity, then the text. */
fun showSnackbar(activity: Activity, message: String) = activity.showSnackbar(message)
