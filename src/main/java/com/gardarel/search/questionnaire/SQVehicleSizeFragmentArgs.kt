/*
 * Holds this screen's two navigation arguments and converts them to and from a Bundle under the
 * keys "place" and "numberOfListings". fromBundle accepts a Bundle only if both keys are present
 * with non-null strings, so values written by toBundle always read back intact.
 */
package com.gardarel.search.questionnaire

import android.os.Bundle
import androidx.navigation.NavArgs

data class SQVehicleSizeFragmentArgs(
    val place: String,
    val numberOfListings: String
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("place", this.place)
    result.putString("numberOfListings", this.numberOfListings)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): SQVehicleSizeFragmentArgs {
      // Set before any read so values in the Bundle resolve with this class's loader.
      bundle.setClassLoader(SQVehicleSizeFragmentArgs::class.java.classLoader)
      val __place : String?
      if (bundle.containsKey("place")) {
        __place = bundle.getString("place")
        // A key that is present with a null value is rejected just like a missing key.
        if (__place == null) {
          throw IllegalArgumentException("Argument \"place\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"place\" is missing and does not have an android:defaultValue")
      }
      val __numberOfListings : String?
      if (bundle.containsKey("numberOfListings")) {
        __numberOfListings = bundle.getString("numberOfListings")
        if (__numberOfListings == null) {
          throw IllegalArgumentException("Argument \"numberOfListings\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"numberOfListings\" is missing and does not have an android:defaultValue")
      }
      return SQVehicleSizeFragmentArgs(__place, __numberOfListings)
    }
  }
}
