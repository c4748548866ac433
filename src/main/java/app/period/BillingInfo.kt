package app.period

/**
 * One subscription base plan as the store prices it: the nominal price and period of the plan,
 * and the free-trial period when the plan has a trial offer. order is the plan's place in the
 * billing service's list of base plans, which the offer comparator sorts by.
 */
class BillingInfo(
    val id: String,
    val billingType: BillingType,
    val nominalPeriodPrice: String,
    val nominalPeriod: Period,
    val period: Period?,
    val currencyCode: String,
    val price: Double,
    val floatPrice: Float,
    @JvmField val order: Int,
) {
    enum class BillingType {
        SOLO_WEEK,
        SOLO_MONTH,
        DIGI_PASS_MONTH,
        DIGI_PASS_YEAR
    }
}
