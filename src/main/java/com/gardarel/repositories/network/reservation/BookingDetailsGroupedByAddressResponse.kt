/*
 * Holds one page of bookings grouped by address, as read from JSON and passed between Android
 * components as a Parcelable. The outer response carries a list of address pages with its own
 * paging info and total, and each address page carries an address, a location name, booking groups
 * and its own nested paging info and total. At both levels each nullable field is written as a 0/1
 * presence int followed by the value. The creators read that same sequence back, so the write
 * order and the read order must change together.
 */
package com.gardarel.repositories.network.reservation

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.gardarel.models.BookingGroup
import com.gardarel.repositories.network.pagination.PageInfo
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class BookingDetailsGroupedByAddressResponse(
    @Json(name = "page")
    val bookingAddressPages: List<BookingAddressPage>?,
    @Json(name = "page_info")
    val pageInfo: PageInfo?,
    @Json(name = "total")
    val total: Int?
) : Parcelable {

    @Keep
    @JsonClass(generateAdapter = true)
    data class BookingAddressPage(
        @Json(name = "address")
        val address: String?,
        @Json(name = "location_name")
        val locationName: String?,
        @Json(name = "reservation_transactions")
        val bookingGroups: List<BookingGroup>?,
        @Json(name = "page_info")
        val pageInfo: PageInfo?,
        @Json(name = "total")
        val total: Int?
    ) : Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        /**
         * Writes address, locationName, bookingGroups, pageInfo and total in that order, and
         * createFromParcel reads them in the same order, so any reordering or new field must be
         * mirrored there.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(address)
            parcel.writeString(locationName)
            // A null list writes only 0, while an empty list writes 1 and then size 0, so null and
            // empty stay distinct after a round trip.
            if (bookingGroups == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(bookingGroups.size)
                for (bookingGroup in bookingGroups) {
                    // writeParcelable records each group's class name before its data, and
                    // readParcelable needs that name to find the matching creator.
                    parcel.writeParcelable(bookingGroup as Parcelable, flags)
                }
            }
            if (pageInfo == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                // PageInfo is written inline without a class name, so the reader must call
                // PageInfo.CREATOR directly at this same position.
                pageInfo.writeToParcel(parcel, flags)
            }
            // For example, total = 7 writes 1 and then 7, and total = null writes a single 0.
            if (total == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(total)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<BookingAddressPage> = BookingAddressPageCreator()
        }

        /**
         * Rebuilds a page by consuming exactly the values writeToParcel produced; one misaligned
         * read shifts every field after it.
         */
        class BookingAddressPageCreator: Parcelable.Creator<BookingAddressPage> {
            override fun createFromParcel(parcel: Parcel): BookingAddressPage {
                val address: String? = parcel.readString()
                val locationName: String? = parcel.readString()
                val bookingGroups: List<BookingGroup>? = if (parcel.readInt() == 0) null else {
                    val size = parcel.readInt()
                    val list = ArrayList<BookingGroup?>(size)
                    repeat(size) {
                        // Elements are read with this page class's loader
                        list.add(parcel.readParcelable(BookingAddressPage::class.java.classLoader))
                    }
                    // The list is built with nullable elements because readParcelable returns a
                    // nullable value; the cast only changes the static type and checks no
                    // elements.
                    @Suppress("UNCHECKED_CAST")
                    (list as List<BookingGroup>)
                }
                val pageInfo: PageInfo? = if (parcel.readInt() == 0) null else {
                    PageInfo.CREATOR.createFromParcel(parcel)
                }
                val total: Int? = if (parcel.readInt() == 0) null else {
                    parcel.readInt()
                }
                return BookingAddressPage(address, locationName, bookingGroups, pageInfo, total)
            }

            override fun newArray(size: Int): Array<BookingAddressPage?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Each page is written inline through its own writeToParcel, with no class name, which matches
     * the BookingAddressPage.CREATOR call used when reading.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (bookingAddressPages == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(bookingAddressPages.size)
            for (bookingAddressPage in bookingAddressPages) {
                bookingAddressPage.writeToParcel(parcel, flags)
            }
        }
        if (pageInfo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            pageInfo.writeToParcel(parcel, flags)
        }
        if (total == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(total)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BookingDetailsGroupedByAddressResponse> =
            BookingDetailsGroupedByAddressResponseCreator()
    }

    class BookingDetailsGroupedByAddressResponseCreator: Parcelable.Creator<BookingDetailsGroupedByAddressResponse> {
        override fun createFromParcel(parcel: Parcel): BookingDetailsGroupedByAddressResponse {
            // Reads the presence flag, then the count, then that many pages, so a list written as
            // empty comes back empty rather than null.
            val bookingAddressPages: List<BookingAddressPage>? = if (parcel.readInt() == 0) null else {
                val size = parcel.readInt()
                val list = ArrayList<BookingAddressPage>(size)
                repeat(size) {
                    list.add(BookingAddressPage.CREATOR.createFromParcel(parcel))
                }
                list
            }
            val pageInfo: PageInfo? = if (parcel.readInt() == 0) null else {
                PageInfo.CREATOR.createFromParcel(parcel)
            }
            val total: Int? = if (parcel.readInt() == 0) null else {
                parcel.readInt()
            }
            return BookingDetailsGroupedByAddressResponse(
                bookingAddressPages,
                pageInfo,
                total
            )
        }

        override fun newArray(size: Int): Array<BookingDetailsGroupedByAddressResponse?> {
            return arrayOfNulls(size)
        }
    }
}
