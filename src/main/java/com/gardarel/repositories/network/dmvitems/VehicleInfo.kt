/*
 * Holds a vehicle's type, plate, make, model, year, color and operating group, mapped to JSON and
 * passed as a Parcelable. When the constructor is called without operatingGroup, it defaults from
 * the vehicle type through VehicleTypeMapper. hasRequiredFields checks the instance against a list
 * of VehicleOption entries. The parcel order in writeToParcel and createFromParcel must match the
 * constructor order.
 */
package com.gardarel.repositories.network.dmvitems

import android.os.Parcel
import android.os.Parcelable
import com.gardarel.models.VehicleOption
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VehicleInfo(
    @Json(name = "vehicle_type")
    val vehicleType: String,
    @Json(name = "license")
    val licensePlateNumber: String,
    val make: String,
    val model: String,
    val year: String,
    val color: String,
    @Json(name = "operating_group")
    val operatingGroup: String? = VehicleTypeMapper.operatingGroupFor(vehicleType)
) : Parcelable {
    /**
     * Returns false when no option's key equals vehicleType. Otherwise, each descriptive field
     * must be non-blank only if its name is in requiredFields; the plate's entry is license_plate.
     * operatingGroup must be non-null and non-blank in every case. Example: with requiredFields
     * [make], a make of "" fails, while "Ford" with operatingGroup "towable" passes.
     */
    fun hasRequiredFields(vehicleTypes: List<VehicleOption>): Boolean {
        val vehicleTypeOption = vehicleTypes.find { it.key == vehicleType } ?: return false

        return vehicleTypeOption.requiredFields.let { requiredFields ->
            (!requiredFields.contains("license_plate") || !licensePlateNumber.isBlank()) &&
            (!requiredFields.contains("make") || !make.isBlank()) &&
            (!requiredFields.contains("model") || !model.isBlank()) &&
            (!requiredFields.contains("year") || !year.isBlank()) &&
            (!requiredFields.contains("color") || !color.isBlank()) &&
                    operatingGroup != null && !operatingGroup.isBlank()
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(vehicleType)
        writeString(licensePlateNumber)
        writeString(make)
        writeString(model)
        writeString(year)
        writeString(color)
        writeString(operatingGroup)
    }

    companion object CREATOR : Parcelable.Creator<VehicleInfo> {
        override fun createFromParcel(parcel: Parcel): VehicleInfo {
            // The operating group is passed as read, so a null from the parcel stays null and the
            // type-based default is not applied.
            return VehicleInfo(
                parcel.readString()!!, // vehicleType
                parcel.readString()!!, // licensePlateNumber
                parcel.readString()!!, // make
                parcel.readString()!!, // model
                parcel.readString()!!, // year
                parcel.readString()!!, // color
                parcel.readString() // operating group
            )
        }

        override fun newArray(size: Int): Array<VehicleInfo?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Maps a vehicle type to "drivable" or "towable", and gives null for a null or unlisted type.
     * It supplies the constructor default for operatingGroup; for example, "bus" gives "drivable"
     * and "trailer" gives "towable".
     */
    object VehicleTypeMapper {
        fun operatingGroupFor(type: String?): String? {
            return when (type) {
                null -> null
                "large_truck",
                "bus",
                "van",
                "motorcycle_or_scooter",
                "vehicle",
                "box_truck" -> "drivable"
                "trailer",
                "offroad_or_snow_vehicle",
                "boat_or_watercraft" -> "towable"

                else -> null
            }
        }
    }
}
