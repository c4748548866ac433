/*
 * A Runnable that asks the given EditText to lay itself out again.
 */
package app.community.editor

import android.widget.EditText

class RequestLayoutRunnable(
    private val editText: EditText
) : Runnable {
    override fun run() {
        editText.requestLayout()
    }
}
