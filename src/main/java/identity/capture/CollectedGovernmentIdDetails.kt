/*
 * Holds the optional birth and expiration dates taken from a government ID.
 */
package identity.capture

import java.util.Date

data class CollectedGovernmentIdDetails(
    val dateOfBirth: Date?,
    val expirationDate: Date?
)
