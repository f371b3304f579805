/*
 * Holds a postal address as a readable line, optional street, city, state, country and postal
 * parts, and optional map coordinates. Two instances count as equal only when all eight fields
 * match, and hashCode is built from the same fields so equal addresses hash alike in sets and map
 * keys.
 */
package app.models

import com.google.android.gms.maps.model.LatLng

class Address(
    val readableString: String,
    val streetNumber: String?,
    val street: String?,
    val city: String?,
    val state: String?,
    val country: String?,
    val postalCode: String?,
    val latLng: LatLng?
) {

    /**
     * Any differing field, including a null against a non-null value, makes the result false; the
     * first mismatch found returns at once.
     */
    override fun equals(other: Any?): Boolean = when {
        this === other -> true
        other !is Address -> false
        else -> when {
            this.readableString != other.readableString -> false
            this.streetNumber != other.streetNumber -> false
            this.street != other.street -> false
            this.city != other.city -> false
            this.state != other.state -> false
            this.country != other.country -> false
            this.postalCode != other.postalCode -> false
            this.latLng != other.latLng -> false
            else -> true
        }
    }

    /**
     * Each null field adds 0 before the running value is multiplied by 31, so an address with
     * every optional part null hashes to the readableString hash times 31 to the seventh power,
     * which may overflow and wrap.
     */
    override fun hashCode(): Int {
        var result = readableString.hashCode()
        result = 31 * result + (streetNumber?.hashCode() ?: 0)
        result = 31 * result + (street?.hashCode() ?: 0)
        result = 31 * result + (city?.hashCode() ?: 0)
        result = 31 * result + (state?.hashCode() ?: 0)
        result = 31 * result + (country?.hashCode() ?: 0)
        result = 31 * result + (postalCode?.hashCode() ?: 0)
        result = 31 * result + (latLng?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "Address(readableString=$readableString, " +
                "streetNumber=$streetNumber, " +
                "street=$street, " +
                "city=$city, " +
                "state=$state, " +
                "country=$country, " +
                "postalCode=$postalCode, " +
                "latLng=$latLng)"
    }
}
