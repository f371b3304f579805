/*
 * Turns a Places SDK Place into an Address by picking address components by type name. The result
 * is null when the place or its formatted address is missing, while missing components just become
 * null fields.
 */
package com.gardarel.models

import com.google.android.gms.maps.model.LatLng
import com.google.android.libraries.places.api.model.AddressComponent
import com.google.android.libraries.places.api.model.Place

data class Address(
    val readableString: String,
    val streetNumber: String? = "",
    val street: String? = "",
    val city: String? = "",
    val state: String? = "",
    val country: String? = "",
    val postalCode: String? = "",
    val latLng: LatLng? = null
)

fun Place?.toAddress(): Address? {
    val place = this ?: return null
    val components = place.addressComponents?.asList()
    val streetNumber = components.findComponent("street_number")
    val street = components.findComponent("route")
    val city = components.findComponent("locality")
    val state = components.findComponent("administrative_area_level_1")
    val country = components.findComponent("country")
    val postalCode = components.findComponent("postal_code")
    /**
     * The formatted address is required: without it no Address is built, even when components were
     * found.
     */
    return place.formattedAddress?.let { addressName ->
        Address(addressName, streetNumber, street, city, state, country, postalCode, place.location)
    }
}

private fun List<AddressComponent>?.findComponent(componentName: String): String? {
    val components = this ?: return null
    // The first component whose types include the name wins, and a null list gives null.
    return components.firstOrNull { it.types.contains(componentName) }?.name
}
