/*
 * Provides one click listener type that runs either a string callback or a purchase on
 * PremiumActivity. Each public constructor fixes the kind tag, so the casts in onClick match the
 * stored types.
 */
package app.filter

import android.view.View
import app.billing.product.BillingProduct
import com.garrino.education.community.premium.PremiumActivity

class ViewClickListener private constructor (
    private val target:Any?,
    private val payload:Any?,
    private val kind:Int) : View.OnClickListener {

    constructor(target:(String)->Unit,payload:String) : this(target,payload,0)
    constructor(target:PremiumActivity,payload: BillingProduct) : this(target,payload,1)

    @Suppress("UNCHECKED_CAST")
    override fun onClick(view: View?) {
        // Kind 1 comes only from the PremiumActivity constructor; every other value is treated as
        // the callback case.
        when(this.kind) {
            1 -> {
                val activity: PremiumActivity = target as PremiumActivity
                val product: BillingProduct = payload as BillingProduct
                activity.startPurchase(product)
            }
            else -> {
                val onButtonClicked: (String) -> Unit = target as (String) -> Unit
                val selectedOption: String = payload as String
                onButtonClicked(selectedOption)
            }
        }
    }
}
