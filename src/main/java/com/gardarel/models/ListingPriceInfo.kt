/*
 * Wraps a listing's fees and adds chosen fee types into Money totals. It is parcelled as a count
 * followed by each ListingFee's own data, and the creator reads them back in that order.
 */
package com.gardarel.models

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.models.Money
import kotlinx.parcelize.parcelableCreator

/**
 * Wrapper for the fees of a listing.
 */
@JsonClass(generateAdapter = true)
class ListingPriceInfo(@Json(name = "fees") val fees: List<ListingFee>) : Parcelable {

    /**
     * Returns the first fee of the given type. When none exists it returns a new ListingFee built
     * from that type and 0, never null.
     */
    fun getFee(type: ListingFeeType): ListingFee {
        return fees.find { it.fee == type } ?: ListingFee(type, 0)
    }

    fun getHostAndStripeFees(): Money {
        return getFee(ListingFeeType.HOST).toAmount().plus(getFee(ListingFeeType.STRIPE).toAmount())
    }

    /**
     * Only HOST, STRIPE and NEIGHBOR entries add to the total; fees of any other type are left
     * out.
     */
    fun getTotalFees(): Money {
        return getHostAndStripeFees().plus(getFee(ListingFeeType.NEIGHBOR).toAmount())
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(fees.size)
        for (fee in fees) {
            fee.writeToParcel(out, flags)
        }
    }

    override fun describeContents(): Int = 0

    class ListingPriceInfoCreator : Parcelable.Creator<ListingPriceInfo> {
        override fun createFromParcel(parcel: Parcel): ListingPriceInfo {
            val size = parcel.readInt()
            val list = ArrayList<ListingFee>(size)
            var index = 0
            // Reads exactly as many fees as the leading count written by writeToParcel.
            while (index != size) {
                list.add(parcelableCreator<ListingFee>().createFromParcel(parcel))
                index++
            }
            return ListingPriceInfo(list)
        }

        override fun newArray(size: Int): Array<ListingPriceInfo?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ListingPriceInfo> = ListingPriceInfoCreator()
    }
}
