package app.billing.product

import android.content.Context
import app.period.BillingInfo

/**
 * The object form under which the view models call mapBillingInfo.
 */
object BillingProductMapper {
    fun mapBillingInfo(context: Context, billingInfoList: List<BillingInfo>) =
        app.billing.product.mapBillingInfo(context, billingInfoList)

    fun map(context: Context, billingInfoList: List<BillingInfo>) = mapBillingInfo(context, billingInfoList)
}
