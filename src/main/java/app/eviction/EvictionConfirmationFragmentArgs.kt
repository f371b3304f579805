/*
 * Rebuilds the eviction screen's navigation arguments from a Bundle: fromBundle requires the
 * "reservation" key, checks that Reservation can be stored in a bundle, and wraps the stored
 * value, which may be null.
 */
package app.eviction

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.gardarel.models.Reservation
import java.io.Serializable

data class EvictionConfirmationFragmentArgs(val reservation: Reservation?) : NavArgs {

  @SuppressWarnings("CyclomaticComplexMethod")
  companion object {

    @JvmStatic
    fun fromBundle(bundle: Bundle): EvictionConfirmationFragmentArgs {
      // Set before reading so a parcelled Reservation is unmarshalled with this app's class
      // loader.
      bundle.classLoader = EvictionConfirmationFragmentArgs::class.java.classLoader
      val reservation: Reservation?
      if (bundle.containsKey(
          "reservation"
        )
      ) {
        // Tests the Reservation class, not the stored value, so every call either passes here or
        // throws.
        if (Parcelable::class.java.isAssignableFrom(
            Reservation::class.java
          ) ||
          Serializable::class.java.isAssignableFrom(
            Reservation::class.java
          )
        ) {
          // A key stored as null passes both checks and yields args whose reservation is null.
          reservation = bundle.get("reservation") as Reservation?
        } else {
          throw UnsupportedOperationException(
            Reservation::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum."
          )
        }
      } else {
        throw IllegalArgumentException(
          "Required argument \"reservation\" is missing and does not have an android:defaultValue"
        )
      }
      return EvictionConfirmationFragmentArgs(
        reservation
      )
    }
  }
}
