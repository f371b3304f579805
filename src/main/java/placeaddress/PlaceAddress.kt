package placeaddress

import com.google.android.libraries.places.api.model.Place

/** The parts of a US street address read from a place's address components. */
data class PlaceAddress(
    val streetNumber: String?,
    val street: String?,
    val city: String?,
    val state: String?,
    val zipCode: String?,
)

/** Null when the place has no address components. */
fun Place.toAddress(): PlaceAddress? {
    val components = addressComponents?.asList() ?: return null
    fun part(type: String, short: Boolean = false) =
        components.firstOrNull { type in it.types }?.let { if (short) it.shortName else it.name }
    return PlaceAddress(
        streetNumber = part("street_number"),
        street = part("route"),
        city = part("locality"),
        state = part("administrative_area_level_1", short = true),
        zipCode = part("postal_code"),
    )
}
