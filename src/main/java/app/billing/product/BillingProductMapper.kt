/*
 * Turns a list of BillingInfo entries into BillingProduct objects for display, one product per
 * entry and in the same order. For each entry it builds a localized label for the optional period
 * and a unit word for the nominal period from resources, then copies the id, type and prices. A
 * yearly pass also gets a per-month price text, a month label and a discount percentage. These are
 * computed against the first monthly pass found anywhere in the same list.
 */
package app.billing.product
import com.garrino.education.community.R

import android.content.Context
import app.period.BillingInfo
import app.period.BillingInfo.BillingType
import kotlin.math.roundToInt

fun mapBillingInfo(
    context: Context,
    billingInfoList: List<BillingInfo>
): ArrayList<BillingProduct> {
    val result = ArrayList<BillingProduct>(billingInfoList.size)
    billingInfoList.forEach { billingInfo ->
        val currentPeriod = billingInfo.period?.let {
            with(it) {
                // Units are checked in day, week, month, year order, and the first one whose count
                // is zero or more wins. Units with negative counts are skipped. If all are
                // negative, the value is 0 and the label is null.
                val rawValue = if (days >= 0) days
                else if (weeks >= 0) weeks
                else if (months >= 0) months
                else if (years >= 0) years
                else 0

                val label = when {
                    days >= 0 -> {
                        context.resources.getQuantityString(R.plurals.day, days)
                    }
                    weeks >= 0 -> {
                        context.resources.getQuantityString(R.plurals.week, weeks)
                    }
                    months >= 0 -> {
                        // Months use a fixed string rather than a plural, so this label does not
                        // change with the count.
                        context.resources.getString(R.string.month)
                    }
                    years >= 0 -> {
                        context.resources.getQuantityString(R.plurals.year, years)
                    }
                    else -> null
                }

                StringPeriod(rawValue, label)
            }
        }

        val currentNominalPeriod = with(billingInfo.nominalPeriod) {
            // Here a unit must be strictly positive and years are checked first; with no positive
            // unit the word is empty.
            when {
                years > 0 -> context.getString(R.string.year)
                months > 0 -> context.getString(R.string.month)
                weeks > 0 -> context.getString(R.string.week)
                days > 0 -> context.getString(R.string.day)
                else -> ""
            }
        }

        val currentBillingType = billingInfo.billingType
        val billingProduct = BillingProduct(
            id = billingInfo.id,
            billingType = currentBillingType,
            nominalPeriodPrice = billingInfo.nominalPeriodPrice,
            nominalPeriod = currentNominalPeriod,
            period = currentPeriod,
            currencyCode = billingInfo.currencyCode,
            price = billingInfo.price,
        )

        // Compare against the monthly pass to show a per-period price and the discount
        if (currentBillingType == BillingType.DIGI_PASS_YEAR) {
            // Only the first DIGI_PASS_MONTH entry is used. Without one, the display fields keep
            // their defaults.
            val monthlySubscription =
                billingInfoList.firstOrNull { it.billingType == BillingType.DIGI_PASS_MONTH }
            if (monthlySubscription != null) {
                val monthlySubscriptionNominalPeriod = monthlySubscription.nominalPeriod
                val monthlyPrice = monthlySubscription.floatPrice
                val annualPrice = billingInfo.floatPrice

                when {
                    // ANNUAL
                    currentBillingType == BillingType.DIGI_PASS_YEAR && monthlySubscriptionNominalPeriod.months > 0 -> {
                        // Example: a monthly price of 10 and a yearly price of 90 give a full
                        // annual price of 120. The discount is then 100 * (1 - 90/120) = 25
                        // percent, and the monthly text is 7.50 €.
                        val fullAnnualPrice = monthlyPrice * 12f
                        val annualPriceWithDiscount = annualPrice

                        val percentageDiscount = 100 * (1f - (annualPriceWithDiscount / fullAnnualPrice))
                        billingProduct.discountPercent = percentageDiscount.roundToInt()
                        // String.format uses the default locale, so the decimal separator may be a
                        // comma.
                        billingProduct.monthlyPriceText = "${"%.2f".format(annualPrice / 12f)} €"
                        billingProduct.periodLabel = context.getString(R.string.month)
                    }

                    // MONTHLY
                    currentBillingType == BillingType.SOLO_MONTH && monthlySubscriptionNominalPeriod.weeks > 0 -> {
                        val fullAnnualPrice = 30f * monthlyPrice / 7f

                        val percentageDiscount = 100 * (1f - (annualPrice / fullAnnualPrice))
                        billingProduct.discountPercent = percentageDiscount.roundToInt()
                        billingProduct.monthlyPriceText = "${"%.2f".format((annualPrice / 30f) * 7f)} €"
                        billingProduct.periodLabel = context.getString(R.string.week)
                    }
                }
            }
        }

        // Every input entry yields one product, whether or not the discount step ran.
        result.add(billingProduct)
    }
    return result
}
