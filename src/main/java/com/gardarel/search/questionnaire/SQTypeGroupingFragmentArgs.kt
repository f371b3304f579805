/*
 * Holds this screen's single required "place" argument and converts it to and from a Bundle,
 * throwing IllegalArgumentException from fromBundle when the key is absent or holds null.
 */
package com.gardarel.search.questionnaire

import android.os.Bundle
import androidx.navigation.NavArgs

data class SQTypeGroupingFragmentArgs(
  val place: String
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("place", this.place)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): SQTypeGroupingFragmentArgs {
      // Sets the class loader on the bundle before it is read.
      bundle.classLoader = SQTypeGroupingFragmentArgs::class.java.classLoader
      val __place : String?
      if (bundle.containsKey("place")) {
        __place = bundle.getString("place")
        // A present key with a null value is rejected the same way as a missing key.
        if (__place == null) {
          throw IllegalArgumentException("Argument \"place\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"place\" is missing and does not have an android:defaultValue")
      }
      return SQTypeGroupingFragmentArgs(__place)
    }
  }
}
