/*
 * Takes a category returned as an activity result and selects it in the fragment's adapter; a null
 * result is ignored.
 */
package onboarding.classchoice

import app.course.CategoryShort
import androidx.activity.result.ActivityResultCallback

class ResultCallback(val fragment: ClassChoiceFragment) : ActivityResultCallback<CategoryShort?> {
    override fun onActivityResult(t: CategoryShort?) {
        if (t != null) {
            fragment.adapter.selectClass(t, true)
        }
    }
}
