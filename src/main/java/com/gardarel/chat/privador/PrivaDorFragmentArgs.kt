/*
 * Carries a required int array of selected listing ids to a navigation destination: toBundle
 * stores it under the key "selectedListingIds", and fromBundle reads it back, throwing
 * IllegalArgumentException if the key is missing or holds null. Equality, hashing and toString all
 * work on the array's contents.
 */
package com.gardarel.chat.privador

import android.os.Bundle
import androidx.navigation.NavArgs
import java.util.Arrays

data class PrivaDorFragmentArgs(
  val selectedListingIds: IntArray
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putIntArray("selectedListingIds", this.selectedListingIds)
    return result
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other == null || other !is PrivaDorFragmentArgs) return false
    // Compares the arrays element by element, so two args built from separate arrays that both
    // hold [1, 2] are equal.
    if (!Arrays.equals(selectedListingIds, other.selectedListingIds)) return false
    return true
  }

  override fun hashCode(): Int = Arrays.hashCode(selectedListingIds)

  override fun toString(): String = "PrivaDorFragmentArgs(selectedListingIds=" +
      "${selectedListingIds.contentToString()})"

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): PrivaDorFragmentArgs {
      bundle.classLoader = PrivaDorFragmentArgs::class.java.classLoader
      val __selectedListingIds : IntArray?
      if (bundle.containsKey("selectedListingIds")) {
        __selectedListingIds = bundle.getIntArray("selectedListingIds")
        // A key that is present but holds null is rejected here, with its own message, apart from
        // a missing key.
        if (__selectedListingIds == null) {
          throw IllegalArgumentException("Argument \"selectedListingIds\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"selectedListingIds\" is missing and does not have an android:defaultValue")
      }
      return PrivaDorFragmentArgs(__selectedListingIds)
    }
  }
}
