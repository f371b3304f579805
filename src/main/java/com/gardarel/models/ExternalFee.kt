/*
 * Models a fee with a label and a dollar amount taken from the JSON "amount". Two values come from
 * these: adminFee, set at construction, and formattedAmount, computed on first use. Neither is
 * parcelled or part of equals, so both are rebuilt when a fee is recreated from a Parcel.
 */
package com.gardarel.models

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonClass
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.text.NumberFormat
import java.util.Locale

@JsonClass(generateAdapter = true)
data class ExternalFee(
    val label: String,
    @Json(name = "amount") val amountDollars: Double
): Parcelable {
    val adminFee: Boolean
    init {
        // The match ignores case but is otherwise exact: "Admin Fee" gives true, and "Admin fee "
        // with a trailing space gives false.
        adminFee = label.lowercase().equals("admin fee")
    }

    val formattedAmount: String by lazy {
        // Formats as US dollars, so 12.5 becomes "$12.50".
        NumberFormat.getCurrencyInstance(Locale.US).format(amountDollars)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(label)
        parcel.writeDouble(amountDollars)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ExternalFee> = object : Parcelable.Creator<ExternalFee> {
            override fun createFromParcel(parcel: Parcel): ExternalFee {
                return ExternalFee(parcel.readString()!!, parcel.readDouble())
            }

            override fun newArray(size: Int): Array<ExternalFee?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * Built once on first access from a plain Moshi instance and then shared by every caller.
         */
        val adapterLazy: Lazy<JsonAdapter<List<ExternalFee>>> = lazy {
            Moshi.Builder()
                .build()
                .adapter<List<ExternalFee>>(Types.newParameterizedType(List::class.java, ExternalFee::class.java))
        }
    }
}
