/*
 * A stored card with brand, id and last four digits, plus a label for display built from them.
 */
package com.gardarel.repositories.network.payments

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChargeMethod(
    @Json(name = "Brand")
    val brand: String,
    @Json(name = "Id")
    val id: String,
    @Json(name = "Last4")
    val last4: String,
) {
    /**
     * Declared in the class body, so it is computed once at construction, left out of equals and
     * copy, and never written by the adapter. For brand "Visa" and last4 "4242" it gives "Visa
     * 4242".
     */
    val displayLabel = "$brand $last4"
}
