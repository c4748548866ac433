package app.profile

import androidx.activity.result.ActivityResultCallback

/**
 * Callback for contracts whose result is Unit. It ignores the result.
 */
class UnitResultCallback : ActivityResultCallback<Unit> {
    override fun onActivityResult(result: Unit) {
        // The result carries no data to act on.
    }
}
