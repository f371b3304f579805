/*
 * Holds one listing's editable fields as an immutable value and moves it across Android Parcel
 * boundaries. writeToParcel flattens each property in declaration order, and
 * LQStateCreator.createFromParcel reads the same sequence back into the constructor by position.
 * Because of this, the two methods must change together: adding, removing or reordering a field on
 * one side alone shifts every later read. Nullable primitives and lists carry a leading int
 * presence flag, strings rely on the Parcel's own null handling, and booleans travel as 0 or 1
 * ints. A few derived getters answer draft, review and address questions from the stored fields.
 */
package app.listing.repository

import android.os.Parcel
import android.os.Parcelable
import com.gardarel.models.Photo
import com.gardarel.models.PhotoShape
import com.gardarel.models.VehicleOption
import com.gardarel.repositories.network.listing.SpotType
import app.links.joinNonBlank
import app.models.ListingStatuses

/**
 * Every constructor parameter defaults to null, false or an empty list except userQMIEligible,
 * which every caller must pass. Only these primary-constructor properties take part in the
 * generated equals, hashCode, toString and copy. The body property disallowedVehicleKeys does not,
 * but it is rebuilt whenever the constructor runs, including on copy and on createFromParcel.
 */
public data class LQState(
    public val id: Long? = null,
    public val storageType: String? = null,
    public val summary: String? = null,
    public val street1: String? = null,
    public val street2: String? = null,
    public val city: String? = null,
    public val state: String? = null,
    public val postalCode: String? = null,
    public val canStoreVehicle: Boolean? = null,
    public val exposureParamValue: String? = null,
    public val length: Int? = null,
    public val width: Int? = null,
    public val height: Int? = null,
    public val features: List<String>? = null,
    public val latitude: Double? = null,
    public val longitude: Double? = null,
    public val enableQuickMoveIn: Boolean? = null,
    public val welcomeMessage: String? = null,
    public val appointmentRequired: Boolean? = null,
    public val accessFrequency: String? = null,
    public val accessHours: String? = null,
    public val monthlyPriceDollars: Double? = null,
    public val firstMonthDiscount: Boolean? = null,
    public val publishable: Boolean? = null,
    public val status: String? = null,
    public val otherStorageTypeName: String? = null,
    public val photos: List<Photo>? = null,
    public val photoShapes: Map<Int, PhotoShape>? = null,
    public val userId: Int? = null,
    public val lastLCFScreen: String? = null,
    public val elevateHostStandards: Boolean = false,
    public val meltaFenRange: Boolean = false,
    public val listingName: String? = null,
    public val userQMIEligible: Boolean,
    public val permissionToListAck: Boolean? = null,
    public val smartPriceEnabled: Boolean? = null,
    public val minimumSmartPriceDollars: Double? = null,
    public val canStoreItems: Boolean? = null,
    public val addressType: String? = null,
    public val spotTypes: List<SpotType>? = null,
    public val referralV3Eligible: Boolean = false,
    public val disallowedVehicleTypes: List<VehicleOption> = emptyList(),
    public val configId: Int? = null,
) : Parcelable {

    // Keys of the disallowed vehicle options, computed once when the state is created.
    public val disallowedVehicleKeys: Set<String> = disallowedVehicleTypes.map { it.key }.toSet()

    // True only when status is exactly the draft value and storageType is contained in
    // ListingStatuses.unpavedParkingTypes; it reuses isDraft, so a null or non-draft status always
    // gives false.
    public val isDraftStorageType: Boolean
        get() = storageType in ListingStatuses.unpavedParkingTypes && isDraft

    // Exact, case-sensitive match, so null or any other spelling, such as a lowercase draft, gives
    // false.
    public val isDraft: Boolean
        get() = status == "Draft"

    // Same exact comparison as isDraft, against the review-pending label.
    public val isReviewPending: Boolean
        get() = status == "Review Pending"

    // Builds a new set on every read from the same keys that disallowedVehicleKeys holds;
    // duplicate keys collapse into one entry.
    public val vehicleTypeNames: Set<String>
        get() = disallowedVehicleTypes.map { it.key }.toSet()

    // Passes the five address parts to joinNonBlank in street, city, state, postal-code order; any
    // of them may be null.
    public val formatAddress: String?
        get() = joinNonBlank(street1, street2, city, state, postalCode)

    // Zero means the parcel carries no special objects such as file descriptors.
    override fun describeContents(): Int {
        return 0
    }

    // Writes in a fixed order that createFromParcel mirrors field by field. Example: id = 42
    // writes 1 then 42 as a long, while a null id writes only 0, so the reader checks the flag
    // before deciding whether to read a long.
    override fun writeToParcel(out: Parcel, flags: Int) {
        if (id != null) {
            out.writeInt(1)
            out.writeLong(id)
        } else {
            out.writeInt(0)
        }
        // Strings go straight to writeString, which records null itself, so no presence flag
        // precedes them.
        out.writeString(storageType)
        out.writeString(summary)
        out.writeString(street1)
        out.writeString(street2)
        out.writeString(city)
        out.writeString(state)
        out.writeString(postalCode)
        // Nullable Booleans take up to two ints: false writes 1 then 0, true writes 1 then 1, and
        // null writes just 0.
        if (canStoreVehicle != null) {
            out.writeInt(1)
            out.writeInt(if (canStoreVehicle) 1 else 0)
        } else {
            out.writeInt(0)
        }
        out.writeString(exposureParamValue)
        if (length != null) {
            out.writeInt(1)
            out.writeInt(length)
        } else {
            out.writeInt(0)
        }
        if (width != null) {
            out.writeInt(1)
            out.writeInt(width)
        } else {
            out.writeInt(0)
        }
        if (height != null) {
            out.writeInt(1)
            out.writeInt(height)
        } else {
            out.writeInt(0)
        }
        // writeStringList encodes its own null marker and length, matched by createStringArrayList
        // on read.
        out.writeStringList(features)
        if (latitude != null) {
            out.writeInt(1)
            out.writeDouble(latitude)
        } else {
            out.writeInt(0)
        }
        if (longitude != null) {
            out.writeInt(1)
            out.writeDouble(longitude)
        } else {
            out.writeInt(0)
        }
        if (enableQuickMoveIn != null) {
            out.writeInt(1)
            out.writeInt(if (enableQuickMoveIn) 1 else 0)
        } else {
            out.writeInt(0)
        }
        out.writeString(welcomeMessage)
        if (appointmentRequired != null) {
            out.writeInt(1)
            out.writeInt(if (appointmentRequired) 1 else 0)
        } else {
            out.writeInt(0)
        }
        out.writeString(accessFrequency)
        out.writeString(accessHours)
        if (monthlyPriceDollars != null) {
            out.writeInt(1)
            out.writeDouble(monthlyPriceDollars)
        } else {
            out.writeInt(0)
        }
        if (firstMonthDiscount != null) {
            out.writeInt(1)
            out.writeInt(if (firstMonthDiscount) 1 else 0)
        } else {
            out.writeInt(0)
        }
        if (publishable != null) {
            out.writeInt(1)
            out.writeInt(if (publishable) 1 else 0)
        } else {
            out.writeInt(0)
        }
        out.writeString(status)
        out.writeString(otherStorageTypeName)
        // Photos are written as flag, count, then each item through writeParcelable, which also
        // records the item's class name so the reader can find its creator.
        if (photos != null) {
            out.writeInt(1)
            out.writeInt(photos.size)
            photos.forEach { parcelable ->
                out.writeParcelable(parcelable, flags)
            }
        } else {
            out.writeInt(0)
        }
        // Each map entry is its int key followed by the shape; a map cannot hold duplicate keys,
        // so the count equals the number of pairs read back.
        if (photoShapes != null) {
            out.writeInt(1)
            out.writeInt(photoShapes.size)
            photoShapes.forEach { (key, parcelable) ->
                out.writeInt(key)
                out.writeParcelable(parcelable, flags)
            }
        } else {
            out.writeInt(0)
        }
        if (userId != null) {
            out.writeInt(1)
            out.writeInt(userId)
        } else {
            out.writeInt(0)
        }
        out.writeString(lastLCFScreen)
        // Non-null Booleans skip the presence flag and write only 1 or 0, so the reader must not
        // expect a flag here.
        out.writeInt(if (elevateHostStandards) 1 else 0)
        out.writeInt(if (meltaFenRange) 1 else 0)
        out.writeString(listingName)
        out.writeInt(if (userQMIEligible) 1 else 0)
        if (permissionToListAck != null) {
            out.writeInt(1)
            out.writeInt(if (permissionToListAck) 1 else 0)
        } else {
            out.writeInt(0)
        }
        if (smartPriceEnabled != null) {
            out.writeInt(1)
            out.writeInt(if (smartPriceEnabled) 1 else 0)
        } else {
            out.writeInt(0)
        }
        if (minimumSmartPriceDollars != null) {
            out.writeInt(1)
            out.writeDouble(minimumSmartPriceDollars)
        } else {
            out.writeInt(0)
        }
        if (canStoreItems != null) {
            out.writeInt(1)
            out.writeInt(if (canStoreItems) 1 else 0)
        } else {
            out.writeInt(0)
        }
        out.writeString(addressType)
        // Spot types are written by calling each one's writeToParcel directly, without a
        // class-name header, which is why the reader uses SpotType.CREATOR rather than
        // readParcelable.
        if (spotTypes != null) {
            out.writeInt(1)
            out.writeInt(spotTypes.size)
            spotTypes.forEach {
                it.writeToParcel(out, flags)
            }
        } else {
            out.writeInt(0)
        }
        out.writeInt(if (referralV3Eligible) 1 else 0)
        // disallowedVehicleTypes is never null, so only its size precedes the items; an empty list
        // writes a single 0.
        out.writeInt(disallowedVehicleTypes.size)
        disallowedVehicleTypes.forEach { parcelable ->
            out.writeParcelable(parcelable, flags)
        }
        if (configId != null) {
            out.writeInt(1)
            out.writeInt(configId)
        } else {
            out.writeInt(0)
        }
    }

    // Reads constructor arguments in order, so each expression must consume exactly the ints,
    // longs, doubles and strings that the matching writer step produced.
    public class LQStateCreator : Parcelable.Creator<LQState> {
        public override fun createFromParcel(parcel: Parcel): LQState {
            return LQState(
                if (parcel.readInt() != 0) {
                    parcel.readLong()
                } else {
                    null
                },
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() != 0) {
                    // The inner readInt is the stored 0 or 1; any non-zero value becomes true.
                    parcel.readInt() != 0
                } else {
                    null
                },
                parcel.readString(),
                if (parcel.readInt() != 0) {
                    parcel.readInt()
                } else {
                    null
                },
                if (parcel.readInt() != 0) {
                    parcel.readInt()
                } else {
                    null
                },
                if (parcel.readInt() != 0) {
                    parcel.readInt()
                } else {
                    null
                },
                parcel.createStringArrayList(),
                if (parcel.readInt() != 0) {
                    parcel.readDouble()
                } else {
                    null
                },
                if (parcel.readInt() != 0) {
                    parcel.readDouble()
                } else {
                    null
                },
                if (parcel.readInt() != 0) {
                    parcel.readInt() != 0
                } else {
                    null
                },
                parcel.readString(),
                if (parcel.readInt() != 0) {
                    parcel.readInt() != 0
                } else {
                    null
                },
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() != 0) {
                    parcel.readDouble()
                } else {
                    null
                },
                if (parcel.readInt() != 0) {
                    parcel.readInt() != 0
                } else {
                    null
                },
                if (parcel.readInt() != 0) {
                    parcel.readInt() != 0
                } else {
                    null
                },
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() != 0) {
                    // Capacity is set to the written count; with a size of 3, exactly three
                    // parcelables are read before moving on to the photo shapes.
                    val size = parcel.readInt()
                    val photos = ArrayList<Photo?>(size)
                    for (i in 0 until size) {
                        // The class loader of LQState is handed to readParcelable so it can
                        // resolve Photo's creator from the class name written beside each item.
                        photos.add(parcel.readParcelable(LQState::class.java.classLoader))
                    }
                    photos as List<Photo>
                } else {
                    null
                },
                if (parcel.readInt() != 0) {
                    val size = parcel.readInt()
                    // LinkedHashMap keeps pairs in the order they were written, so iteration order
                    // survives the round trip.
                    val shapes = LinkedHashMap<Int, PhotoShape?>(size)
                    for (i in 0 until size) {
                        shapes[parcel.readInt()] = parcel.readParcelable(LQState::class.java.classLoader)
                    }
                    shapes as Map<Int, PhotoShape>
                } else {
                    null
                },
                if (parcel.readInt() != 0) {
                    parcel.readInt()
                } else {
                    null
                },
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readInt() != 0,
                if (parcel.readInt() != 0) {
                    parcel.readInt() != 0
                } else {
                    null
                },
                if (parcel.readInt() != 0) {
                    parcel.readInt() != 0
                } else {
                    null
                },
                if (parcel.readInt() != 0) {
                    parcel.readDouble()
                } else {
                    null
                },
                if (parcel.readInt() != 0) {
                    parcel.readInt() != 0
                } else {
                    null
                },
                parcel.readString(),
                if (parcel.readInt() != 0) {
                    // Mirrors the direct writeToParcel calls: each SpotType is rebuilt by its
                    // creator reading straight from the current parcel position.
                    val size = parcel.readInt()
                    val spotTypes = ArrayList<SpotType>(size)
                    for (i in 0 until size) {
                        spotTypes.add(SpotType.CREATOR.createFromParcel(parcel))
                    }
                    spotTypes
                } else {
                    null
                },
                parcel.readInt() != 0,
                run {
                    // No presence flag is read here because the writer always emits only the size
                    // for this non-null list; a size of 0 yields an empty list.
                    val size = parcel.readInt()
                    val options = ArrayList<VehicleOption?>(size)
                    for (i in 0 until size) {
                        options.add(parcel.readParcelable(LQState::class.java.classLoader))
                    }
                    options as List<VehicleOption>
                },
                if (parcel.readInt() != 0) {
                    parcel.readInt()
                } else {
                    null
                },
            )
        }

        /**
         * Required by Parcelable.Creator for typed arrays; its elements start out null.
         */
        public override fun newArray(size: Int): Array<LQState?> {
            return arrayOfNulls(size)
        }
    }

    public companion object {

        @JvmField
        public val CREATOR: Parcelable.Creator<LQState> = LQStateCreator()
    }
}
