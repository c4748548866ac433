/*
 * Holds one purchasable product as it is shown in the UI and lets Android pass it between
 * components as a Parcelable. The constructor takes the values copied from billing data. The three
 * mutable display fields are filled in afterwards by the mapper. writeToParcel and CREATOR must
 * use the same field order: constructor values first, then the mutable fields, which are read back
 * inside also after construction.
 */
package app.billing.product

import android.os.Build
import android.os.Parcel
import android.os.Parcelable
import app.period.BillingInfo.BillingType

class BillingProduct(
    val id: String,
    val billingType: BillingType,

    val nominalPeriodPrice: String,
    val nominalPeriod: String,
    val period: StringPeriod?,

    val currencyCode: String,
    val price: Double,
) : Parcelable {
    /**
     * The display fields start empty or zero and keep those values unless the mapper fills them
     * for a yearly pass, but they are always parcelled.
     */
    var monthlyPriceText: String = ""
    var periodLabel: String = ""
    var discountPercent: Int = 0

    /** The name AboutViewModel reads billingType under. */
    val type: BillingType get() = billingType

    override fun describeContents(): Int = 0

    override fun writeToParcel(p0: Parcel, p1: Int) {
        with(p0) {
            writeString(id)
            // The type is stored as its ordinal and restored by indexing values(), so the writer
            // and the reader rely on the same constant order.
            writeInt(billingType.ordinal)
            writeString(nominalPeriodPrice)
            writeString(nominalPeriod)
            // The period may be null; writeParcelable records that, and readParcelable returns
            // null for it.
            writeParcelable(period, p1)
            writeString(currencyCode)
            writeDouble(price)
            writeString(monthlyPriceText)
            writeString(periodLabel)
            writeInt(discountPercent)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BillingProduct> =
            object : Parcelable.Creator<BillingProduct> {
                override fun createFromParcel(source: Parcel): BillingProduct {
                    // Every string written comes from a non-null property, so these !! reads only
                    // fail on a parcel with a different layout.
                    val productId = source.readString()!!
                    val billingType = BillingType.values()[source.readInt()]

                    val nominalPeriodPrice = source.readString()!!
                    val nominalPeriod = source.readString()!!
                    val classLoader = StringPeriod::class.java.classLoader
                    val period: StringPeriod? =
                        if (Build.VERSION.SDK_INT >= 33) {
                            source.readParcelable(classLoader, StringPeriod::class.java)
                        } else {
                            source.readParcelable<StringPeriod>(classLoader)
                        }

                    val currencyCode = source.readString()!!
                    val price = source.readDouble()
                    return BillingProduct(
                        id = productId,
                        billingType = billingType,
                        nominalPeriodPrice = nominalPeriodPrice,
                        nominalPeriod = nominalPeriod,
                        period = period,
                        currencyCode = currencyCode,
                        price = price
                    ).also {
                        // The mutable fields are read last, matching their position after price in
                        // writeToParcel.
                        it.monthlyPriceText = source.readString()!!
                        it.periodLabel = source.readString()!!
                        it.discountPercent = source.readInt()
                    }
                }

                override fun newArray(size: Int): Array<BillingProduct?> = arrayOfNulls(size)
            }
    }
}
