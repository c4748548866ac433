/*
 * Handles a click in one of two ways, chosen by type: it passes a picked level and class to the
 * fragment's view model, or asks the about screen's view model to subscribe to a billing product.
 */
package onboarding.classchoice

import android.view.View
import app.billing.product.BillingProduct
import com.garrino.education.community.about.AboutActivity

class ClassChoiceClickListener(val arg1: Any?, val type: Int, val arg2: Any?) : View.OnClickListener {
    override fun onClick(view: View) {
        // type 0: class selection on the class choice screen, otherwise: subscription offer on the about screen
        when (type) {
        0 -> {
            val fragment = arg2 as ClassChoiceFragment
            val selection = arg1 as ClassChoiceAdapter.Selection?
            if (selection != null) {
                fragment.viewModel.setSelectedClass(selection.levelId, selection.classId)
            }
        }
        else ->{
            (arg1 as AboutActivity).viewModel.subscribe(arg1, arg2 as BillingProduct)
        }

    }
    }
}
