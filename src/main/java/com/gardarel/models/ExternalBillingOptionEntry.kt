/*
 * Pairs a billing option key with its display label, so it can be read from JSON by Moshi and
 * passed between Android components as a Parcelable holding two strings.
 */
package com.gardarel.models

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

/**
 * Provides a human label for a billing option key.
 */
@JsonClass(generateAdapter = true)
data class ExternalBillingOptionEntry(
    val key: String,
    val label: String
) : Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(key)
        dest.writeString(label)
    }
    companion object CREATOR : Parcelable.Creator<ExternalBillingOptionEntry> {
        override fun newArray(size: Int): Array<ExternalBillingOptionEntry?> = arrayOfNulls(size)
        /**
         * Reads key and then label, the order writeToParcel writes them; the !! throws if either
         * read returns null.
         */
        override fun createFromParcel(parcel: Parcel): ExternalBillingOptionEntry = ExternalBillingOptionEntry(parcel.readString()!!, parcel.readString()!!)
    }

}
