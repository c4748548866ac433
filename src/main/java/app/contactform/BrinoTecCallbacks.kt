/*
 * Ignores a Unit activity result and offers a static helper that builds float-plus-suffix text.
 */
package app.contactform

import android.util.JsonReader
import java.io.IOException
import androidx.activity.result.ActivityResultCallback

internal class BrinoTecCallbacks :
    ActivityResultCallback<Unit> {

    // Nothing to do with the result.
    override fun onActivityResult(result: Unit) {
    }

    companion object {
        @JvmStatic
        fun appendAndBuild(builder: StringBuilder, value: Float, suffix: Char): String {
            builder.append(value)
            builder.append(suffix)
            // Returns all builder content, e.g. "x" then 1.5f and '%' gives "x1.5%".
            return builder.toString()
        }
    }
}
