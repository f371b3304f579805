/*
 * Holds a latitude and longitude pair; toString prints them under the short labels lat and long.
 */
package com.gardarel.repositories.network.search.result

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Center(
  val latitude: Double,
  val longitude: Double
) {
  override fun toString(): String {
    return "Center(lat=$latitude, long=$longitude)"
  }
}
