/*
 * Holds a feature's key and display label, parsed from JSON by Moshi and parcelled as two strings
 * with key first.
 */
package com.gardarel.models

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

/**
 * Represents a single feature entry with its key and human-readable label.
 */
@JsonClass(generateAdapter = true)
data class ExternalFeatureEntry(
    val key: String,
    val label: String
) : Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(key)
        dest.writeString(label)
    }
    companion object CREATOR : Parcelable.Creator<ExternalFeatureEntry> {
        override fun newArray(size: Int): Array<ExternalFeatureEntry?> = arrayOfNulls(size)
        /**
         * Must read in the same order writeToParcel writes; a null string from the parcel makes
         * the !! throw.
         */
        override fun createFromParcel(parcel: Parcel): ExternalFeatureEntry = ExternalFeatureEntry(parcel.readString()!!, parcel.readString()!!)
    }

}
