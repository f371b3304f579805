/*
 * Holds the editable state of a storage listing, including address, dimensions, access rules,
 * pricing, photos and status, and lets it pass between Android components as a Parcelable. Helper
 * members build a display address and a default listing name from these fields, and compare the
 * address with another state. writeToParcel and CREATOR.createFromParcel must handle the fields in
 * exactly the same order with the same presence-flag encoding. Any new field has to be added at
 * the matching position in both.
 */
package com.gardarel.repositories.network.listing

import android.os.Parcel
import android.os.Parcelable
import com.gardarel.models.ListingStatus
import com.gardarel.models.Photo

/**
 * userQMIEligible is the only constructor parameter without a default, so every construction must
 * pass it. The val fields id, storageType, canStoreVehicle and exposureParamValue can only change
 * by building a new instance, for example with copy.
 */
data class LQState(
    val id: Long? = null,
    val storageType: String? = null,
    var summary: String? = null,
    var street1: String? = null,
    var street2: String? = null,
    var city: String? = null,
    var state: String? = null,
    var postalCode: String? = null,
    val canStoreVehicle: Boolean? = null,
    val exposureParamValue: String? = null,
    var length: Int? = null,
    var width: Int? = null,
    var height: Int? = null,
    var features: List<String>? = null,
    var latitude: Double? = null,
    var longitude: Double? = null,
    var enableQuickMoveIn: Boolean? = null,
    var welcomeMessage: String? = null,
    var appointmentRequired: Boolean? = null,
    var accessFrequency: String? = null,
    var accessHours: String? = null,
    var monthlyPrice: Double? = null,
    var firstMonthDiscount: Boolean? = null,
    var publishable: Boolean? = null,
    var status: String? = null,
    var otherStorageTypeName: String? = null,
    var photos: List<Photo>? = null,
    var userId: Int? = null,
    var lastLCFScreen: String? = null,
    var listingName: String? = null,
    var userQMIEligible: Boolean
) : Parcelable {
    /**
     * listOfNotNull drops null parts and filter drops blank ones, and joinToString separates the
     * rest with ", ". For example, "12 Oak St", "", "Austin", "TX", null gives "12 Oak St, Austin,
     * TX". If every part is missing, the result is an empty string.
     */
    fun makeFullAddress() = listOfNotNull(street1, street2, city, state, postalCode)
        .filter { it.isNotBlank() }
        .joinToString()

    /**
     * When otherLQState is null, each safe call yields null, so the result is true unless all five
     * address fields here are also null. Strings are compared exactly, so a difference in case or
     * whitespace counts as a change.
     */
    fun isAddressInfoChanged(otherLQState: LQState?) = street1 != otherLQState?.street1
        || street2 != otherLQState?.street2
        || city != otherLQState?.city
        || state != otherLQState?.state
        || postalCode != otherLQState?.postalCode

    /**
     * With length 10, width 15 and storageType "Garage", the result is "10 x 15 Garage". With only
     * the type, the string " Garage" is trimmed to "Garage". The result is null only when both
     * parts are null.
     */
    fun makeListingName(): String? {
        val storageTypeName = readableStorageType
        val listingDimension = readableDimension
        return when {
            listingDimension != null || storageTypeName != null ->
                "${listingDimension ?: ""} ${storageTypeName ?: ""}".trim()
            else -> null
        }
    }

    /**
     * Both length and width must be set, and height is never included.
     */
    val readableDimension: String?
        get() = if (length != null && width != null) {
            "$length x $width"
        } else {
            null
        }

    /**
     * Only the exact, case-sensitive value "Other" is replaced by the free-text name, which may
     * itself be null.
     */
    val readableStorageType: String?
        get() = if (storageType == "Other") {
            otherStorageTypeName
        } else {
            storageType
        }

    /**
     * A null status makes both isPublished and isDraft return false.
     */
    fun isPublished(): Boolean = status == ListingStatus.Published.value

    fun isDraft(): Boolean = status == ListingStatus.Draft.value

    override fun describeContents(): Int = 0

    // Nullable values are preceded by a presence flag: 0 for null, 1 followed by the value
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Each nullable property is copied into a local so the non-null branch can use it as a
        // non-null value. Kotlin cannot smart-cast a var property directly.
        val id = this.id
        if (id == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(id)
        }
        // writeString accepts null itself, so string fields need no presence flag.
        dest.writeString(storageType)
        dest.writeString(summary)
        dest.writeString(street1)
        dest.writeString(street2)
        dest.writeString(city)
        dest.writeString(state)
        dest.writeString(postalCode)
        val canStoreVehicle = this.canStoreVehicle
        if (canStoreVehicle == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // A nullable Boolean takes one of three encodings: [0] for null, [1, 0] for false and
            // [1, 1] for true.
            dest.writeInt(if (canStoreVehicle) 1 else 0)
        }
        dest.writeString(exposureParamValue)
        val length = this.length
        if (length == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(length)
        }
        val width = this.width
        if (width == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(width)
        }
        val height = this.height
        if (height == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(height)
        }
        // writeStringList records null on its own, and createStringArrayList on the reading side
        // reverses it.
        dest.writeStringList(features)
        val latitude = this.latitude
        if (latitude == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(latitude)
        }
        val longitude = this.longitude
        if (longitude == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(longitude)
        }
        val enableQuickMoveIn = this.enableQuickMoveIn
        if (enableQuickMoveIn == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (enableQuickMoveIn) 1 else 0)
        }
        dest.writeString(welcomeMessage)
        val appointmentRequired = this.appointmentRequired
        if (appointmentRequired == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (appointmentRequired) 1 else 0)
        }
        dest.writeString(accessFrequency)
        dest.writeString(accessHours)
        val monthlyPrice = this.monthlyPrice
        if (monthlyPrice == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(monthlyPrice)
        }
        val firstMonthDiscount = this.firstMonthDiscount
        if (firstMonthDiscount == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (firstMonthDiscount) 1 else 0)
        }
        val publishable = this.publishable
        if (publishable == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (publishable) 1 else 0)
        }
        dest.writeString(status)
        dest.writeString(otherStorageTypeName)
        val photos = this.photos
        if (photos == null) {
            dest.writeInt(0)
        } else {
            // The photos are written as a flag, then the count, then each photo. The reader relies
            // on this count to know how many parcelables to read back.
            dest.writeInt(1)
            dest.writeInt(photos.size)
            photos.forEach { dest.writeParcelable(it, flags) }
        }
        val userId = this.userId
        if (userId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(userId)
        }
        dest.writeString(lastLCFScreen)
        dest.writeString(listingName)
        // This field is non-null, so it is written as a bare 1 or 0 with no presence flag.
        dest.writeInt(if (userQMIEligible) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LQState> = object : Parcelable.Creator<LQState> {
            @Suppress("UNCHECKED_CAST")
            override fun createFromParcel(source: Parcel): LQState {
                // Named arguments are evaluated in the order they are written, so the reads run in
                // the same sequence as the writes. Each readInt() == 0 test consumes the presence
                // flag before the value is read.
                return LQState(
                    id = if (source.readInt() == 0) null else source.readLong(),
                    storageType = source.readString(),
                    summary = source.readString(),
                    street1 = source.readString(),
                    street2 = source.readString(),
                    city = source.readString(),
                    state = source.readString(),
                    postalCode = source.readString(),
                    canStoreVehicle = if (source.readInt() == 0) null else (source.readInt() != 0),
                    exposureParamValue = source.readString(),
                    length = if (source.readInt() == 0) null else source.readInt(),
                    width = if (source.readInt() == 0) null else source.readInt(),
                    height = if (source.readInt() == 0) null else source.readInt(),
                    features = source.createStringArrayList(),
                    latitude = if (source.readInt() == 0) null else source.readDouble(),
                    longitude = if (source.readInt() == 0) null else source.readDouble(),
                    enableQuickMoveIn = if (source.readInt() == 0) null else (source.readInt() != 0),
                    welcomeMessage = source.readString(),
                    appointmentRequired = if (source.readInt() == 0) null else (source.readInt() != 0),
                    accessFrequency = source.readString(),
                    accessHours = source.readString(),
                    monthlyPrice = if (source.readInt() == 0) null else source.readDouble(),
                    firstMonthDiscount = if (source.readInt() == 0) null else (source.readInt() != 0),
                    publishable = if (source.readInt() == 0) null else (source.readInt() != 0),
                    status = source.readString(),
                    otherStorageTypeName = source.readString(),
                    photos = if (source.readInt() == 0) null else {
                        val size = source.readInt()
                        // readParcelable may return null, so the list is built as Photo? and then
                        // cast to List<Photo>. The cast is unchecked, which is why the warning is
                        // suppressed.
                        val photos: ArrayList<Photo?> = ArrayList(size)
                        // The class loader of LQState is passed so that the Photo class can be
                        // resolved while unparceling.
                        for (i in 0 until size) photos.add(source.readParcelable(LQState::class.java.classLoader))
                        photos as List<Photo>
                    },
                    userId = if (source.readInt() == 0) null else source.readInt(),
                    lastLCFScreen = source.readString(),
                    listingName = source.readString(),
                    userQMIEligible = source.readInt() != 0
                )
            }

            // Returns an array of the requested size filled with nulls, as Parcelable.Creator
            // expects.
            override fun newArray(size: Int): Array<LQState?> = arrayOfNulls(size)
        }
    }

}
