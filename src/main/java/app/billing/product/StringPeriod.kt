/*
 * Pairs a period length with an optional localized label and makes the pair Parcelable so it can
 * travel inside BillingProduct. The int is written before the nullable string and read back in
 * that same order.
 */
package app.billing.product

import android.os.Parcel
import android.os.Parcelable

data class StringPeriod(
    val value: Int,
    val timePeriod: String?,
) : Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(p0: Parcel, p1: Int) {
        with(p0) {
            writeInt(value)
            writeString(timePeriod)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StringPeriod> =
            object : Parcelable.Creator<StringPeriod> {
                override fun createFromParcel(source: Parcel): StringPeriod {
                    return with(source) {
                        StringPeriod(readInt(), readString())
                    }
                }

                override fun newArray(size: Int): Array<StringPeriod?> = arrayOfNulls(size)
            }
    }

}
