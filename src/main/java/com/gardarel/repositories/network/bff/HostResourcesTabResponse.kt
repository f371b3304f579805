/*
 * Models the host resources tab payload: a listing, a header, a checklist, an optimization form
 * URL and a list of resources and tips, all nullable and mapped from JSON by Moshi. The Parcelable
 * form writes the fields in declaration order, and CREATOR reads them back in the same order, so a
 * new field must go in the same position on both sides. Nullable nested values and lists start
 * with a 0/1 presence marker. Lists then carry their size, followed by each element written by its
 * own writeToParcel.
 */
package com.gardarel.repositories.network.bff

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.gardarel.models.Listing
import com.gardarel.repositories.network.user.HostResourceAndTip
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class HostResourcesTabResponse(
        @Json(name = "listing")
        val listing: Listing?,
        @Json(name = "header")
        val header: HostResourcesTabHeader?,
        @Json(name = "checklist")
        val checklist: List<HostResourcesChecklistItem>?,
        @Json(name = "listing_optimization_form_url")
        val listingOptimizationFormUrl: String?,
        @Json(name = "resources")
        val resourcesAndTips: List<HostResourceAndTip>?
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // writeParcelable records the Listing's class so readParcelable can rebuild it, and it
        // handles null without a separate marker.
        dest.writeParcelable(listing, flags)
        if (header == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            header.writeToParcel(dest, flags)
        }
        if (checklist == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The size comes before the elements so the reader can presize the ArrayList and loop
            // exactly that many times. An empty list writes 1 then 0 and comes back empty rather
            // than null.
            dest.writeInt(checklist.size)
            for (e in checklist) {
                e.writeToParcel(dest, flags)
            }
        }
        dest.writeString(listingOptimizationFormUrl)
        if (resourcesAndTips == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(resourcesAndTips.size)
            for (e in resourcesAndTips) {
                e.writeToParcel(dest, flags)
            }
        }
    }

    companion object {
        @Suppress("unused")
        @JvmField
        val CREATOR = object : Parcelable.Creator<HostResourcesTabResponse> {
            override fun createFromParcel(parcel: Parcel) = HostResourcesTabResponse(
                listing = parcel.readParcelable(HostResourcesTabResponse::class.java.classLoader),
                header = if (0 == parcel.readInt()) {
                    null
                } else {
                    HostResourcesTabHeader.CREATOR.createFromParcel(parcel)
                },
                checklist = if (0 == parcel.readInt()) {
                    null
                } else {
                    val size = parcel.readInt()
                    ArrayList<HostResourcesChecklistItem>(size).apply {
                        repeat(size) {
                            this.add(HostResourcesChecklistItem.CREATOR.createFromParcel(parcel))
                        }
                    }
                },
                listingOptimizationFormUrl = parcel.readString(),
                resourcesAndTips = if (0 == parcel.readInt()) {
                    null
                } else {
                    val size = parcel.readInt()
                    ArrayList<HostResourceAndTip>(size).apply {
                        repeat(size) {
                            this.add(HostResourceAndTip.CREATOR.createFromParcel(parcel))
                        }
                    }
                }
            )

            override fun newArray(size: Int): Array<HostResourcesTabResponse?> {
                return arrayOfNulls(size)
            }
        }
    }
}
