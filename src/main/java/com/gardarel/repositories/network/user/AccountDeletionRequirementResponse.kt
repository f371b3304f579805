/*
 * Moshi-mapped response holding one required, non-null list, read from and written to the
 * requirements_remaining key.
 */
package com.gardarel.repositories.network.user

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AccountDeletionRequirementResponse(
    @Json(name = "requirements_remaining")
    val requirementsRemaining: List<RequirementsRemaining>
)
