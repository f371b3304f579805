/*
 * Holds one section of booking groups (entries, label, priority), read from JSON and made
 * Parcelable so it can travel through a Parcel. The badge count, the label/priority key and the
 * priority enum are each computed lazily on first access and then reused. writeToParcel and
 * CREATOR must agree on one layout: a presence int for the list, then its elements, then the label
 * and priority strings.
 */
package com.gardarel.repositories.network.bff.conversations

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.gardarel.models.BookingGroup
import com.gardarel.models.ParcelListWriter
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class BookingGroupsSection(
        @Json(name = "entries") val bookingGroupList: List<BookingGroup>?,
        @Json(name = "label") val label: String?,
        @Json(name = "priority") val mPriority: String?,
) : Parcelable {

    /**
     * As a data class it compares by both values, so sections with the same label and raw priority
     * produce equal keys.
     */
    data class SectionKey(val label: String?, val mPriority: String?)

    enum class SectionPriority(val key: String) {
        High("high"),
        Medium("medium"),
        Low("low")
    }

    val badgeCount: Int by lazy {
        // For example, three groups with two needing attention give 2, and a null list gives 0.
        bookingGroupList?.count { it.needsAttention } ?: 0
    }

    val sectionKey: SectionKey by lazy {
        SectionKey(label, mPriority)
    }

    val priority: SectionPriority by lazy {
        // The match is exact and case-sensitive. A null, "urgent" or "High" all fall back to Low.
        SectionPriority.entries.firstOrNull { it.key == mPriority } ?: SectionPriority.Low
    }

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        if (bookingGroupList == null) {
            // A 0 marks a null list, and createFromParcel checks for it first.
            writeInt(0)
        } else {
            // createFromParcel expects a non-zero marker, then the size, then each element.
            // Whatever beginList writes must therefore follow that layout.
            ParcelListWriter.beginList(dest, 1, bookingGroupList).apply {
                while (hasNext()) {
                    writeParcelable(next() as Parcelable, flags)
                }
            }
        }
        // The strings come after the list, in the same order createFromParcel reads them back.
        writeString(label)
        writeString(mPriority)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BookingGroupsSection> = object :
            Parcelable.Creator<BookingGroupsSection> {
            @Suppress("UNCHECKED_CAST")
            override fun createFromParcel(source: Parcel): BookingGroupsSection =
                BookingGroupsSection(
                    if (source.readInt() == 0) null else source.readInt().let { size ->
                        ArrayList<BookingGroup?>(size).apply {
                            for (i in 0 until size) {
                                add(source.readParcelable(BookingGroupsSection::class.java.classLoader))
                            }
                        } as List<BookingGroup>
                    },
                    source.readString(),
                    source.readString()
                )

            override fun newArray(size: Int): Array<BookingGroupsSection?> =
                kotlin.arrayOfNulls(size)
        }
    }
}
