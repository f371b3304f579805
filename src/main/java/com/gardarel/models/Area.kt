/*
 * Moshi model holding an area value read from the JSON key ft.
 */
package com.gardarel.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Area(

    @Json(name = "ft")
    val ft: Int,

)
