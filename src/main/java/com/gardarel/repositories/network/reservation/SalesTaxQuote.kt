/*
 * Holds two optional amounts, "sales_tax" and "adjusted_sales_tax", named as cents; either may be
 * missing or null.
 */
package com.gardarel.repositories.network.reservation

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SalesTaxQuote(
    @Json(name = "sales_tax") val salesTaxCents: Int?,
    @Json(name = "adjusted_sales_tax") val adjustedSalesTaxCents: Int?
)
