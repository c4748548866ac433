/*
 * Both callbacks have empty bodies, so their input is accepted and ignored.
 */
package app.community.detail

import androidx.activity.result.ActivityResultCallback
import m9.j_2
import s8.h_2

class UnitResultListener : ActivityResultCallback<Unit>, j_2.a_2<h_2> {
    override fun onActivityResult(result: Unit) {}
    override fun invoke(listener: h_2) {}
}
