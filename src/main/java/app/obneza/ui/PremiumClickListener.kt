/*
 * Handles clicks that carry a payload. Kind 0 acts on a PremiumActivity. Any other kind acts on a
 * RelatedQuizAdapter and hands the QuizShort payload to its onQuizClick callback.
 */
package app.obneza.ui

import android.view.View
import app.billing.product.BillingProduct
import app.course.QuizShort
import app.lesson.ui.RelatedQuizAdapter
import com.garrino.education.community.premium.PremiumActivity
import com.google.android.material.bottomsheet.BottomSheetBehavior

class PremiumClickListener(private val target: Any, private val kind: Int, private val payload: Any) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val activity = target as PremiumActivity
                // State 3 is BottomSheetBehavior.STATE_EXPANDED. A first tap only expands the
                // sheet, and the BillingProduct payload is purchased only on a tap while the sheet
                // is already expanded.
                if ((activity.bottomSheetBehavior.value as BottomSheetBehavior<*>).state != 3) {
                    (activity.bottomSheetBehavior.value as BottomSheetBehavior<*>).state = 3
                } else {
                    activity.startPurchase(payload as BillingProduct)
                }
            }
            else -> {
                val adapter = target as RelatedQuizAdapter
                val quizShort = payload as QuizShort
                adapter.onQuizClick.invoke(quizShort)
            }
        }
    }
}
