/*
 * Base for dialogs that size themselves to the screen. Each time the dialog starts, its window is
 * set to 90% of the current window width, capped at 600dp, and its height wraps the content. The
 * window background is made transparent when the dialog is created, so the dialog's own layout
 * supplies any visible background. Both hooks are final, so subclasses keep this sizing.
 */
package base.request

import android.app.Dialog
import android.graphics.Color
import android.graphics.Point
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.view.WindowManager
import androidx.appcompat.app.AppCompatDialogFragment
import app.referrer.DimensionUtils

abstract class ResponsiveDialogFragment : AppCompatDialogFragment() {
    final override fun onStart() {
        super.onStart()
        val dialog = dialog
        if (dialog != null && dialog.window != null) {
            val params: WindowManager.LayoutParams? = dialog.window!!.attributes

            if (params != null) {
                // API 30 and above read the activity's current window bounds; older versions fall
                // back to the default display size.
                val width: Int = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    val bounds = requireActivity().windowManager.currentWindowMetrics.bounds
                    bounds.width()
                } else {
                    val size = Point()
                    requireActivity().windowManager.defaultDisplay.getSize(size)
                    size.x
                }

                // 90% of the screen width, but no wider than 600dp
                params.width = (width * 0.90).toInt().coerceAtMost(DimensionUtils.dpToPx(600))
                params.height = WindowManager.LayoutParams.WRAP_CONTENT

                // The attributes are reassigned so the window applies the changed width and
                // height.
                dialog?.window?.attributes = params
            }
        }
    }

    final override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        val window = dialog.window
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return dialog
    }

}
