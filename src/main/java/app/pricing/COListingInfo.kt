/*
 * Holds a listing's title, location and host name, plus optional photo URLs.
 */
package app.pricing

data class COListingInfo(
    val title: String,
    val photoUrl: String?,
    val cityState: String,
    val hostName: String,
    val hostPhotoUrl: String?
)
